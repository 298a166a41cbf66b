package com.bralevia.strigusha.Utils.ProgressDialog;

/* Интерфес показа и скрытия прогресс диалога. */
public interface IMyProgressDialog {
    /**
     * Called by the presenter around a file read; hide after show.
     */
    void showProgress();
    void hideProgress();
}
