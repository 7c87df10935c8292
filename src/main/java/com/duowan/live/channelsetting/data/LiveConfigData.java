/*
 * Holds a live room's access settings: mode (free, pay or encrypted), password and session id. It
 * is a LiveData that hands itself to observers through postValue. Mode and the encoded password
 * are each kept as an old/new PropertySet pair. Setters move the current value into the old slot,
 * and refreshLastMode commits by copying new into old. The raw password is kept beside its MD5
 * form.
 */
package com.duowan.live.channelsetting.data;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.duowan.auk.asignal.notify.PropertySet;

import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;

import app.core.Md5Utils2;
public class LiveConfigData extends LiveData<LiveConfigData> {

    public interface ModeType {
        int FREE = 1;
        int PAY = 2;
        int Encryption = 3;
    }

    public PropertySet<Integer> mode = new PropertySet<>(ModeType.FREE, ModeType.FREE);
    public PropertySet<String> passwordEncode = new PropertySet<>("", "");


    public final String HUYA = "HUYA";
    public final String LIVE = "LIVE";
    public String password = "";
    public String sSessionId = "";

    /**
     * The first step puts the current value on both sides; the second keeps it as old and sets
     * type as new. Example: from (FREE, FREE), setMode(PAY) gives getLastMode FREE and getMode
     * PAY; then setMode(Encryption) gives last PAY.
     */
    public void setMode(int type) {
        mode = new PropertySet<>(mode.newValue, mode.newValue);
        mode = new PropertySet<>(mode.oldValue, type);
    }

    /**
     * Ends with refreshLastMode, so both sides of each pair become FREE and empty.
     */
    public void reInitLastMode() {

        mode = new PropertySet<>(mode.oldValue, ModeType.FREE);
        passwordEncode = new PropertySet<>(passwordEncode.oldValue, "");
        password = "";
        sSessionId = "";
        refreshLastMode();
    }

    public void setPassword(String password) {

        if (password == null) {
            return;
        }

        // Moves the current encoded value into the old slot first; if MD5 throws, both sides are
        // left equal.
        passwordEncode = new PropertySet<>(passwordEncode.newValue, passwordEncode.newValue);

        this.password = password;

        if (TextUtils.equals(password, "")) {
            passwordEncode = new PropertySet<>(passwordEncode.oldValue, password);
        } else {

            // A non-empty password is wrapped as HUYA + password + LIVE and hashed from its UTF-8
            // bytes.
            StringBuilder sb = new StringBuilder();
            sb.append(HUYA);
            sb.append(password);
            sb.append(LIVE);

            try {
                passwordEncode = new PropertySet<>(passwordEncode.oldValue, Md5Utils2.getMD5(sb.toString().getBytes(StandardCharsets.UTF_8)));
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
    }

    public void setsSessionId(String sessionId) {
        sSessionId = sessionId;
    }


    public int getMode() {
        return mode.newValue;
    }

    public int getLastMode() {
        return mode.oldValue;
    }

    public void refreshLastMode() {
        mode = new PropertySet<>(mode.newValue, mode.newValue);
        passwordEncode = new PropertySet<>(passwordEncode.newValue, passwordEncode.newValue);
    }

    public String getPassword() {
        return passwordEncode.newValue;
    }

    public String getsSessionId() {
        return sSessionId;
    }

    public String getPasswordDecode() {
        return password;
    }

    public String getLastPassword() {
        return passwordEncode.oldValue;
    }

    public void clearPassword() {
        passwordEncode = new PropertySet<>(passwordEncode.newValue, passwordEncode.newValue);
        passwordEncode = new PropertySet<>(passwordEncode.oldValue, "");
    }

    /**
     * Keeps the raw password in step with the encoded one, for example after clearPassword.
     */
    public void reCheckPassword() {
        if (passwordEncode.newValue.isEmpty()) {
            password = "";
        }
    }


    /**
     * Posts this same object; LiveData allows postValue from any thread.
     */
    public void postValue() {
        postValue(this);
    }


}
