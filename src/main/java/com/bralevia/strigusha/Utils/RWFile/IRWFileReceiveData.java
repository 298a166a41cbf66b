package com.bralevia.strigusha.Utils.RWFile;

import com.bralevia.strigusha.Data.DataMainMenu;

import java.util.List;

public interface IRWFileReceiveData {

    // Вызывается после чтения файла с полученным List<DataMainMenu> mainMenuList"ом.
    interface IOnFinishedListener {
        /**
         * mainMenuList is null when the file could not be read.
         */
        void onFinished(List<DataMainMenu> mainMenuList);
    }

    // Обновить файл до новой версии.
    void updateDataFile();

    // Метод получение данных из файла по средоточия AsyncTask.
    void getReceiveData(IOnFinishedListener onFinishedListener);

    //запись данных в файл
    void writeDataToFile(List<DataMainMenu> mainMenuList);
}
