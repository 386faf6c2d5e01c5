/*
 * One method, called with whether a programme download is under way.
 */
package download;

/**
 * Told on each tick of the refresh scheduler, and when its programme download starts, so the
 * visible rows redraw their programme and progress.
 */
public interface DownloadCallback {
    void onDownloadStateChanged(boolean downloading);
}
