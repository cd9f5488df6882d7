/* Stand-in for Snacky (not served here): builds a plain design-library Snackbar on the activity's content view. */
package de.mateware.snacky;

import android.app.Activity;
import android.support.design.widget.Snackbar;

public class Snacky {
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Activity activity;
        private CharSequence text;

        public Builder setActivty(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        /** Snacky colours this green; the stand-in shows it plain. */
        public Snackbar success() {
            return Snackbar.make(activity.findViewById(android.R.id.content), text, Snackbar.LENGTH_SHORT);
        }
    }
}
