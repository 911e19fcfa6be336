// Stand-in for WorkManager's WorkerParameters: the input data of one piece of work.
package androidx.work;

public final class WorkerParameters {
    public final Data b;

    public WorkerParameters(Data b) {
        this.b = b;
    }
}
