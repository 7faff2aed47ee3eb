/*
 * Closes the activity's loading dialog if it is still showing. Only in that case does it also
 * clear facebookInterstitial.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

class DialogDismissTask implements Runnable {
    final VideoListActivity11 activity;

    DialogDismissTask( VideoListActivity11 videoListActivity1) {
        this.activity = videoListActivity1;
    }

    @Override
    public void run() {
        if (this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
            this.activity.facebookInterstitial = null;
        }
    }
}
