// Stand-in for the workmanager plugin's WorkManager worker: holds what the plugin's runnables read
// and write, and finishes the work through its completer.
package dev.fluttercommunity.workmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.work.WorkerParameters;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ChannelRunner;
import unnamed.CompleterFuture;
import unnamed.Engine;
import unnamed.ResultCompleter;
import unnamed.TaskFlutterApi;
import unnamed.WorkmanagerPlugin;

/**
 * Unlike the plugin's worker, which extends WorkManager's ListenableWorker, this stub extends
 * nothing, so WorkManager cannot schedule or stop it.
 */
public final class BackgroundWorker {
    public final Context a;
    public final WorkerParameters e;
    public TaskFlutterApi f;
    public int g;
    public final Handler h = new Handler(Looper.getMainLooper());
    public Engine i;
    public ChannelRunner j;
    public final AtomicBoolean k = new AtomicBoolean(false);
    public WorkmanagerPlugin l;
    public ResultCompleter m = new ResultCompleter();
    public boolean stopped;

    public BackgroundWorker(Context context, WorkerParameters params) {
        this.a = context;
        this.e = params;
        m.future = new CompleterFuture(m);
    }

    public boolean b() {
        return stopped;
    }

    public static void e(BackgroundWorker worker, Object result, int unused, int mask) {
        worker.m.set(result);
        worker.i = null;
    }
}
