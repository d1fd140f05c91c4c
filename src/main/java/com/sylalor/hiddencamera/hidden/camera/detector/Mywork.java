/*
 * Background WorkManager task that opens the app's preferences, resets the int stored under "lock"
 * to 0 and reports success; commit writes synchronously, so the value is saved before the result
 * is returned.
 */
package com.sylalor.hiddencamera.hidden.camera.detector;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.sylalor.hiddencamera.hidden.camera.detector.finder.AppPreferences;

public class Mywork extends Worker {
    public Context context;

    public Mywork(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context=context;
    }

    @Override
    public Result doWork() {
        Log.d("mylogggg", "doWork: this is working ");
        AppPreferences.open(context);

        SharedPreferences.Editor editor = AppPreferences.preferences.edit();
        editor.putInt("lock", 0);
        editor.commit();

        return new Result.Success();
    }
}
