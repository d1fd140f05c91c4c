/*
 * A full-screen gate that checks the camera permission when its layout is tapped and does nothing
 * before that. If the permission is already held, it shows a toast, opens Start_Activity and
 * finishes. Otherwise it asks the system with request code 100. onRequestPermissionsResult handles
 * a grant in the same way, and on a denial it shows a toast and keeps the screen open so the user
 * can tap again.
 */
package com.sylalor.hiddencamera.hidden.camera.detector.finder.Permissions;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sylalor.hiddencamera.hidden.camera.detector.finder.R;
import com.sylalor.hiddencamera.hidden.camera.detector.finder.UI.Start_Activity;

public class PermissionActivity extends AppCompatActivity {
    public RelativeLayout permissionLayout;
    public View decorView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        permissionLayout = findViewById(R.id.permissionlayout);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        decorView = getWindow().getDecorView();
        permissionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean permissionCamera = ContextCompat.checkSelfPermission(PermissionActivity.this.getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
                if (permissionCamera) {
                    Toast.makeText(PermissionActivity.this.getApplicationContext(), "All Permissions Granted Successfully", Toast.LENGTH_LONG).show();
                    Intent mainIntentActivity = new Intent(PermissionActivity.this.getApplicationContext(), Start_Activity.class);
                    PermissionActivity.this.startActivity(mainIntentActivity);
                    // finish removes this screen, so Back from Start_Activity does not return to
                    // it.
                    PermissionActivity.this.finish();
                } else {
                    requestCameraPermission(PermissionActivity.this);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, which the system delivers when the request is interrupted,
        // is ignored. The screen stays tappable.
        if (requestCode == 100 && grantResults.length > 0) {
            // Only the first result is checked, because the camera is the one permission that was
            // requested.
            boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (cameraAccepted) {
                Toast.makeText(PermissionActivity.this, "All Permissions Granted Successfully", Toast.LENGTH_LONG).show();
                Intent mainIntentActivity = new Intent(PermissionActivity.this, Start_Activity.class);
                startActivity(mainIntentActivity);
                finish();
            } else {
                Toast.makeText(PermissionActivity.this, "Permission Denied", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Request code 100 must match the check in onRequestPermissionsResult, or the answer will be
     * ignored.
     */
    public static void requestCameraPermission(final PermissionActivity permissionActivity) {
        ActivityCompat.requestPermissions(permissionActivity, new String[]{Manifest.permission.CAMERA}, 100);
    }
}
