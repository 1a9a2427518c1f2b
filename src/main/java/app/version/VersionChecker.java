/*
 * Tracks the installed version in the "BasicInfo" SPUtils store and decides whether to show update
 * prompts. initVersion stores the running version under Cassiopeia, moving any different earlier
 * one to Sona. checkUpdate reads Cassiopeia and compares it with the force and advice versions
 * from AppInfo. Advice prompts are recorded under Ahri and Vi, so the same advice is not repeated
 * for the same installed version. Until Cassiopeia holds a version, the current Version is invalid
 * and checkUpdate returns both flags false.
 */
package app.version;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import app.util.Logger;
import app.image.AppInfo;

public class VersionChecker {
    public static void initVersion() {
        Logger.log("初始化 版本号");
        String realCurVersion = "1.2.17";

        SPUtils sp = SPUtils.getInstance("BasicInfo");
        String lastCurVersion = sp.getString("Cassiopeia");
		// First launch: both keys receive the current version.
		if (TextUtils.isEmpty(lastCurVersion)) {
			Logger.log("初始化 版本号 新写入");
			sp.put("Cassiopeia", realCurVersion);
			sp.put("Sona", realCurVersion);
		} else {
			// After a version change the earlier version is kept in Sona before Cassiopeia is
			// overwritten.
			if (!lastCurVersion.equals(realCurVersion)) {
				Logger.log("初始化 版本号 版本号不一致 " + lastCurVersion + " - " + realCurVersion);
				parseVersion(lastCurVersion);
                sp.put("Sona", lastCurVersion);
                sp.put("Cassiopeia", realCurVersion);
			} else {
				Logger.log("初始化 版本号 版本号一致 二次启动");
			}
		}

    }

    /**
     * Index 0 is the advice flag and index 1 the force flag; a forced update sets both.
     */
    public static boolean[] checkUpdate(AppInfo appInfo) {
        if (appInfo == null || !appInfo.isUpdateRequired()){
            return new boolean[] {false, false};
        }
        String forceV = appInfo.getForceVersion();
        String adviceV =appInfo.getAdviceVersion();

        boolean _forceUpadte = false;
        boolean _adviceUpdate = false;

        boolean emptyForce = TextUtils.isEmpty(forceV);
        boolean emptyAdvice = TextUtils.isEmpty(adviceV);
        if (emptyForce && emptyAdvice) {
            return new boolean[] {_adviceUpdate, _forceUpadte};
        }

        SPUtils sp = SPUtils.getInstance("BasicInfo");
        String curV = sp.getString("Cassiopeia");
        Version forceVObj = new Version(forceV);
        Version adviceVObj = new Version(adviceV);
        Version curVObj = new Version(curV);

        if (curVObj.isValid()) {
            // Force takes priority; advice is checked only when force is empty or not newer.
            // Example: current 1.2.17, force 1.3.0 gives {true, true}.
            if (!emptyForce && curVObj.isOlderThan(forceVObj)) {
                _forceUpadte = true;
                _adviceUpdate = true;
            } else if (!emptyAdvice && curVObj.isOlderThan(adviceVObj)) {
                String lastViewV = sp.getString("Ahri");
                if (!TextUtils.isEmpty(lastViewV)) {
                    // Same advice already recorded: prompt again only if the installed version
                    // changed, e.g. Vi holds 1.2.16 while current is 1.2.17.
                    if (lastViewV.equals(adviceV)) {
                        String lastCurV = sp.getString("Vi");
                        if (lastCurV.equals(curV)) {
                            _adviceUpdate = false;
                        } else {
                            saveAdviceRecord(sp, adviceV, curV);
                            _adviceUpdate = true;
                        }
                    } else {
                        // A different recorded advice: prompt and record unless the new advice is
                        // older, e.g. advice 1.4.0 after recorded 1.3.0 prompts.
                        Version lastViewVObj = new Version(lastViewV);
                        if (!adviceVObj.isOlderThan(lastViewVObj)){
                            saveAdviceRecord(sp, adviceV, curV);
                            _adviceUpdate = true;
                        }
                        else {
                            _adviceUpdate = false;
                        }
                    }

                } else {
                    // No record yet: store the advice and current versions and prompt.
                    saveAdviceRecord(sp, adviceV, curV);
                    _adviceUpdate = true;
                }
            }
        }

        return new boolean[] {_adviceUpdate, _forceUpadte};
    }

    /**
     * Stores the prompted advice version and the installed version it was shown at, read back as
     * Ahri and Vi above.
     */
    public static boolean saveAdviceRecord(SPUtils sp, String adviceV, String curV){
        sp.put("Ahri", adviceV);
        sp.put("Vi", curV);
        return true;
    }

    public static void parseVersion(String lastVersion) {
        new Version(lastVersion);
    }
}
