// Stand-in for the Unity player's activity, which hosts the sandbox game. Unity is a host program that
// is not rebuilt: this activity only shows that the game would run here and keeps the reference to
// itself that the app's UnitySandboxBridge reads.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import java.lang.ref.WeakReference;

public class UnityPlayerActivity extends Activity {
    public static WeakReference<UnityPlayerActivity> currentActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentActivity = new WeakReference<>(this);
        // A label stands where the real activity runs Unity.
        TextView text = new TextView(this);
        text.setText("Sandbox game");
        setContentView(text);
    }

    @Override
    protected void onDestroy() {
        if (currentActivity != null && currentActivity.get() == this) {
            currentActivity = null;
        }
        super.onDestroy();
    }
}
