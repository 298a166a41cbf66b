package com.bralevia.strigusha.Utils.RWFile;

import com.bralevia.strigusha.Data.DataMainMenu;

import java.util.List;

public interface IRWFilePresenter {

    // Запись/обновление данных в файл.
    interface writeData{
        /**
         * Replaces the whole file content with the serialized list.
         */
        void writeDataToFile(List<DataMainMenu> mainMenuList);
    }

    interface updateData{
        void updateDataFile();
    }

    // получить данные из файла.
    void requestData();

    // Уничтожить презентер.
    void onDestroy();
}
