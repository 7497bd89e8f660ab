// Stand-in for easypermissions' AppSettingsDialog: the library is served only in its androidx build, whose
// dialog needs androidx appcompat beside this app's support library. Builds the same dialog with the
// platform's AlertDialog: the positive button opens the app's system settings for the given request code.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class AppSettingsDialog {

    private final Builder builder;

    private AppSettingsDialog(Builder builder) {
        this.builder = builder;
    }

    /**
     * The dialog is shown straight on the given activity, and Cancel only dismisses it, whereas
     * the library's holder activity also reports a cancel to onActivityResult under the request
     * code.
     */
    public void show() {
        final Activity activity = builder.activity;
        new AlertDialog.Builder(activity)
                .setTitle(builder.title)
                .setMessage(builder.rationale)
                .setPositiveButton(builder.positiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivityForResult(intent, builder.requestCode);
                    }
                })
                .setNegativeButton(builder.negativeButton, null)
                .show();
    }

    public static class Builder {
        private final Activity activity;
        /**
         * Title and rationale stay null unless set, so the dialog then shows none, unlike the
         * library, which falls back to its own default strings.
         */
        private String title;
        private String rationale;
        private String positiveButton = "OK";
        private String negativeButton = "Cancel";
        private int requestCode = 16061;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public Builder setPositiveButton(String text) {
            this.positiveButton = text;
            return this;
        }

        public Builder setNegativeButton(String text) {
            this.negativeButton = text;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(this);
        }
    }
}
