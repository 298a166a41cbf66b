package com.bralevia.strigusha.Utils.RWFile;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.bralevia.strigusha.Data.DataMainMenu;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.List;

/* Класс для асинхронной отработки чтения данных о магазине, из Json файла.
 */

public class RWFileAsync extends AsyncTask<Void, Void, List<DataMainMenu>> {

    //Контекст.
    private WeakReference<Context> activityReference;

    // Имя нашего файла.
    private String fileName;

    // Получает прочитанный лист.
    private IRWFileReceiveData.IOnFinishedListener onFinishedListener;

    /**
     * Only a weak reference to the context is kept, so the task does not hold the activity alive.
     */
    RWFileAsync(Context context, String fileName, IRWFileReceiveData.IOnFinishedListener onFinishedListener){
        activityReference = new WeakReference<>(context);
        this.fileName = fileName;
        this.onFinishedListener = onFinishedListener;
    }

    @Override
    protected List<DataMainMenu> doInBackground(Void... voids) {

        FileInputStream fileInputStream = null;
        InputStreamReader inputStreamReader = null;

        try{
            // The reference is only weak, so get() returns null once the context has been
            // collected; that NullPointerException is not an IOException and is not caught here.
            fileInputStream = activityReference.get().openFileInput(fileName);
            inputStreamReader = new InputStreamReader(fileInputStream);

            // Преобразую Json в лист DataMainMenu тут, что бы синхронно с doInBackground отработал, а не с основного потока!
            return new Gson()
                    .fromJson(inputStreamReader, new TypeToken<List<DataMainMenu>>() {}.getType());
        }
        catch (IOException | JsonParseException ex){
            System.out.println("MyJsonAsync exception: " + ex);
        }
        finally {
            // The reader is closed first, then the stream; each close has its own try so a failure
            // in one still lets the other run.
            try{
                if (inputStreamReader != null){
                    inputStreamReader.close();
                }
            }
            catch (IOException ex){
                System.out.println("MyJsonAsync exception: " + ex);
            }

            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            }
            catch (IOException ex){
                System.out.println("MyJsonAsync exception: " + ex);
            }
        }

        // Reached only after an IOException while opening or reading, or text that is not the JSON
        // list; callers receive null, not an empty list.
        return null;
    }

    @Override
    protected void onPostExecute(List<DataMainMenu> mainMenuList) {
        super.onPostExecute(mainMenuList);
        onFinishedListener.onFinished(mainMenuList);
    }
}
