/*
 * Parses a dotted version string of exactly three numeric parts into major, minor and patch, and
 * compares versions numerically. The constructor catches any parse exception. Fields stay 0 unless
 * the string splits into three parts.
 */
package app.version;

import android.text.TextUtils;

public class Version {
    public int major;
    public int minor;
    public int patch;
    public boolean valid = false;


    public boolean isValid() {
        return this.valid;
    }

    public Version(String version) {
        try {
            if (!TextUtils.isEmpty(version)) {
                this.valid = true;
                // split takes a regex, so the dot is escaped; "1.2" gives two sections and leaves
                // all three fields at 0.
                String[] sections = version.split("\\.");
                if (sections.length == 3) {
                    for (int i=0; i<sections.length; i++){
                        int temp = Integer.parseInt(sections[i]);
                        if (i == 0){
                            major = temp;
                        }
                        else if (i == 1){
                            minor = temp;
                        }
                        else {
                            patch = temp;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The first differing field decides: 1.9.9 against 2.0.0 is older via major, and 1.10.0
     * against 1.9.9 is not, since 10 > 9.
     */
    public boolean isOlderThan(Version v) {
        if (v.valid == false) {
            return false;
        }
        if (major != v.major) {
            return major < v.major;
        } else if (minor != v.minor) {
            return minor < v.minor;
        } else {
            // Only a strictly lower patch is older: 1.2.17 against 1.2.17 returns false. Only v's
            // validity is checked.
            return patch < v.patch;
        }
    }
}
