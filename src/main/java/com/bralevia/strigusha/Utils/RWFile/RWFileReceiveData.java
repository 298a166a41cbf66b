package com.bralevia.strigusha.Utils.RWFile;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.bralevia.strigusha.Data.DataMainMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.List;

public class RWFileReceiveData implements IRWFileReceiveData {

    private WeakReference<Context> activityReference;

    // Имя нашего файла.
    private String fileName;

    // Контекст.
    private Context context;

    // Версия кода.
    private static final String VERSION_CODE = "versionCode";
    private int versionCode;

    public RWFileReceiveData(Context context, String fileName) {
        this.activityReference = new WeakReference<>(context);
        this.fileName = fileName;
        this.context = context;
    }

    @Override
    public void getReceiveData(IOnFinishedListener onFinishedListener) {
        // Returns at once: the listener is called later on the main thread, with null if no data
        // could be read.
        getDataFromFile(onFinishedListener);
    }

    @Override
    public void writeDataToFile(List<DataMainMenu> mainMenuList) {

        FileOutputStream fileOutputStream = null;

        try{
            // Если файла нет, файл будет созданый.
            fileOutputStream = activityReference.get().openFileOutput(fileName, Context.MODE_PRIVATE);
            // toJson on a null list writes the text "null", which reads back as a null list.
            fileOutputStream.write(new Gson().toJson(mainMenuList).getBytes());
        }
        catch (Exception ex){
            System.out.println("Write data to file exception: " + ex);
        }
        finally {
            try{
                if (fileOutputStream != null){
                    fileOutputStream.close();
                }
            }
            catch (IOException ex){
                System.out.println("Write data to file exception: " + ex);
            }
        }
    }

    @Override
    public void updateDataFile() {

        // Get preferences from our activity.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activityReference.get());

        // Какая у нас версия файла.
        versionCode = sharedPreferences.getInt(VERSION_CODE, versionCode);

        // Если наша версия не равна текущей(не обновлялось), то обновить.
        if(versionCode != 1) {

            // Update files data...
            copyAssets();

            // Записать в ShardPreferences версию файла.
            SharedPreferences.Editor shardPEdit = sharedPreferences.edit();
            // Written even if copyAssets failed, since that method only logs errors.
            shardPEdit.putInt(VERSION_CODE, 1);
            shardPEdit.apply();
        }
    }

    private void getDataFromFile(IOnFinishedListener onFinishedListener) {

        // Проверяем что файл существует, до того как запускать AsyncTask.
        if(isFileExists(fileName)) {

            /*
            Создаю класс RWFileAsync() -> в нем doInBackground возвращает List<DataMainMenu>,
            преобразование Json в List<DataMainMenu> делается в doInBackground(),
            а результат передается слушателю в onPostExecute().
            */
            new RWFileAsync(context, fileName, onFinishedListener).execute();

            return;
        }
        // Null when the file is still missing after the copy attempt.
        onFinishedListener.onFinished(null);
    }

    private boolean isFileExists(String fileName){

        // Checking existence has a side effect: a missing file is first copied from assets, then
        // tested again.
        File file = activityReference.get().getFileStreamPath(fileName);

        // Если нет файла!
        if(!file.exists()) {

            // Скопировать файл из assets в Internal Storage.
            copyAssets();
        }

        return file.exists();
    }

    private void copyAssets() {
        // Создаем AssetManager.
        AssetManager assetManager = activityReference.get().getAssets();

        // Если задано имя файла, копируем его из assets.
        if(fileName != null) {
            InputStream in = null;
            OutputStream out = null;

            try {
                in = assetManager.open(fileName);
                File outFile = new File(activityReference.get().getFilesDir().getPath(), fileName); // InternalStorage
                // Overwrites any file already in internal storage, discarding data written by
                // writeDataToFile.
                out = new FileOutputStream(outFile);
                copyFile(in, out);
            } catch (IOException ex) {
                System.out.println("Failed to copy asset file IOException: " + ex);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ex) {
                        System.out.println("Copy asset file InputStream IOException: " + ex);
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ex) {
                        System.out.println("Copy asset file OutputStream IOException: " + ex);
                    }
                }
            }
        }
    }

    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        // Copies in chunks of up to 1024 bytes; read returns -1 only at end of stream.
        while((read = in.read(buffer)) != -1){
            out.write(buffer, 0, read);
        }
    }
}
