/*
 * Applies the chosen equalizer preset to the activity's Equalizer, then reads five band levels
 * back into activity.bandLevels and moves the five static equalizerBar sliders to match. Each
 * slider position is the band level plus 1500, so after a preset change the sliders show what the
 * equalizer now holds.
 */
package tools.videoplayforiphone.com.Ui.Activityes1;

import android.view.View;
import android.widget.AdapterView;

class EqualizerPresetListener implements AdapterView.OnItemSelectedListener {
    final VideoPlayActivity1 activity;

    EqualizerPresetListener(VideoPlayActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int preset, long arg3) {
        // The selected item position is used directly as the preset number. Positions 0 to 9 are
        // applied, and any other position leaves the equalizer as it was but still re-reads the
        // bands below.
        switch (preset) {
            case 0:
                activity.equalizer.usePreset((short) 0);
                break;
            case 1:
                activity.equalizer.usePreset((short) 1);
                break;
            case 2:
                activity. equalizer.usePreset((short) 2);
                break;
            case 3:
                activity. equalizer.usePreset((short) 3);
                break;
            case 4:
                activity.equalizer.usePreset((short) 4);
                break;
            case 5:
                activity.equalizer.usePreset((short) 5);
                break;
            case 6:
                activity.equalizer.usePreset((short) 6);
                break;
            case 7:
                activity.equalizer.usePreset((short) 7);
                break;
            case 8:
                activity.equalizer.usePreset((short) 8);
                break;
            case 9:
                activity.equalizer.usePreset((short) 9);
                break;

        }

        // The loop count is fixed at five, so band indices 0 to 4 are read.
        for (int i = 0; i < 5; i++)
        {
            // set current slider's position to agree with corresponding bandlevel
            activity.bandLevels[i] = activity.equalizer.getBandLevel((short) i);
        }

        // Band levels are in millibels, and adding 1500 keeps progress non-negative for levels
        // down to -1500. For example, -1500 maps to 0, 0 maps to 1500 and -300 maps to 1200.
        VideoPlayActivity1.equalizerBar1.setProgress(activity.bandLevels[0] + 1500);
        VideoPlayActivity1.equalizerBar2.setProgress(activity.bandLevels[1] + 1500);
        VideoPlayActivity1.equalizerBar3.setProgress(activity.bandLevels[2] + 1500);
        VideoPlayActivity1.equalizerBar4.setProgress(activity.bandLevels[3] + 1500);
        VideoPlayActivity1.equalizerBar5.setProgress(activity.bandLevels[4] + 1500);

        // redraw the sliders
        VideoPlayActivity1.equalizerBar1.refresh();
        VideoPlayActivity1.equalizerBar2.refresh();
        VideoPlayActivity1.equalizerBar3.refresh();
        VideoPlayActivity1.equalizerBar4.refresh();
        VideoPlayActivity1.equalizerBar5.refresh();

    }

    /**
     * With no selection, the equalizer and sliders are left unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }
}
