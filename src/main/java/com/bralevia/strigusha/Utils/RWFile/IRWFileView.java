package com.bralevia.strigusha.Utils.RWFile;

import com.bralevia.strigusha.Data.DataMainMenu;

import java.util.List;

public interface IRWFileView {

    // показать всплывающее окошко с процесом.
    void showProgress();

    // Скрыть процес.
    void hideProgress();

    // Передать данные, полученные из файла.
    void onResponseSuccess(List<DataMainMenu> mainMenuList);

}
