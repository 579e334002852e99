// Stand-in for Pgyer's DownloadFileListener (the Pgyer SDK is not served).
package com.pgyersdk.update;

import android.net.Uri;

public interface DownloadFileListener {

    void downloadFailed();

    void downloadSuccessful(Uri uri);

    void onProgressUpdate(Integer... args);
}
