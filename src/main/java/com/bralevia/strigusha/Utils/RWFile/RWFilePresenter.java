/*
 * Connects a view to a file data source: requestData shows progress and asks the source to read,
 * the source calls back onFinished, which hands the list (null if nothing was read) to the view
 * and hides progress. Writes and updates pass straight through to the source.
 */
package com.bralevia.strigusha.Utils.RWFile;

import com.bralevia.strigusha.Data.DataMainMenu;

import java.util.List;

public class RWFilePresenter implements IRWFilePresenter, IRWFilePresenter.writeData, IRWFilePresenter.updateData,
        IRWFileReceiveData.IOnFinishedListener {

    private IRWFileView fileView;
    private IRWFileReceiveData fileReceiveData;

    public RWFilePresenter(IRWFileView fileView, IRWFileReceiveData fileReceiveData) {
        this.fileView = fileView;
        this.fileReceiveData = fileReceiveData;
    }

    /**
     * Leaves fileView null, so requestData and onFinished make no view calls.
     */
    public RWFilePresenter(RWFileReceiveData fileReceiveData){
        this.fileReceiveData = fileReceiveData;
    }

    @Override
    public void writeDataToFile(List<DataMainMenu> mainMenuList) {
        fileReceiveData.writeDataToFile(mainMenuList);
    }

    @Override
    public void requestData() {

        // показать процесс.
        if(fileView != null){
            fileView.showProgress();
        }

        // Выполнить метод -> getReceiveData.
        fileReceiveData.getReceiveData(this);
    }

    // Данные из файла прочитаны.
    @Override
    public void onFinished(List<DataMainMenu> mainMenuList) {
        // The check is needed because onDestroy may clear the view while a read is pending; the
        // result is then dropped.
        if(fileView != null) {
            fileView.onResponseSuccess(mainMenuList);
            fileView.hideProgress();
        }
    }

    @Override
    public void onDestroy() {
        fileView = null;
    }

    @Override
    public void updateDataFile() {
        fileReceiveData.updateDataFile();
    }
}
