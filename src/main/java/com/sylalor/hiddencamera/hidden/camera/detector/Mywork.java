package com.sylalor.hiddencamera.hidden.camera.detector;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import e.d.b.d.f0.d_2;

/**
 * Background job that resets the "lock" preference to 0 each time it runs.
 */
public class Mywork extends Worker {
    public Context context;

    public Mywork(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context=context;
    }

    @Override
    public Result doWork() {
        Log.d("mylogggg", "doWork: this is working ");
        d_2.g(context);

        SharedPreferences.Editor editor = d_2.a_3.edit();
        editor.putInt("lock", 0);
        // commit() writes synchronously, so the reset is stored before the job returns.
        editor.commit();

        return new Result.c_2();
    }
}
