// Stand-in for androidx.work.NetworkType (WorkManager): the network a work needs before it runs.
package androidx.work;

public enum NetworkType {
    CONNECTED
}
