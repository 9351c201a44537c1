/*
 * Holds one wallet's private key, address, keystore, password, mnemonic, name, icon and tag as
 * strings, and carries them between Android components as a Parcelable. Every getter turns an
 * unset (null) field into the empty string. The parcel constructor reads the eight strings in the
 * same order writeToParcel writes them, so the two must always be changed together.
 */
package app.velnezo.com.newentity;

import android.os.Parcel;
import android.os.Parcelable;

public class WalletManagerEntity implements Parcelable {

    private String privateKey;
    private String walletAddr;
    private String keyStore;
    private String walletPwd;
    private String mnemonicWord;
    private String walletName;
    private String walletIcon;
    private String tag;

    public WalletManagerEntity() {
    }

    /**
     * Callers never see null here; a field that was never set, or was set to null, reads as "".
     * The same holds for each getter below.
     */
    public String getPrivateKey() {
        return privateKey == null?"":privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getWalletAddr() {
        return walletAddr == null?"":walletAddr;
    }

    public void setWalletAddr(String walletAddr) {
        this.walletAddr = walletAddr;
    }

    public String getKeyStore() {
        return keyStore == null?"":keyStore;
    }

    public void setKeyStore(String keyStore) {
        this.keyStore = keyStore;
    }

    public String getWalletPwd() {
        return walletPwd == null?"":walletPwd;
    }

    public void setWalletPwd(String walletPwd) {
        this.walletPwd = walletPwd;
    }

    public String getMnemonicWord() {
        return mnemonicWord == null?"":mnemonicWord;
    }

    public void setMnemonicWord(String mnemonicWord) {
        this.mnemonicWord = mnemonicWord;
    }

    public String getWalletName() {
        return walletName == null?"":walletName;
    }

    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    public String getWalletIcon() {
        return walletIcon == null ?"":walletIcon;
    }

    public void setWalletIcon(String walletIcon) {
        this.walletIcon = walletIcon;
    }

    public String getTag() {
        return tag == null ?"":tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on only one side shifts every later value into the wrong field.
     */
    protected WalletManagerEntity(Parcel in) {
        privateKey = in.readString();
        walletAddr = in.readString();
        keyStore = in.readString();
        walletPwd = in.readString();
        mnemonicWord = in.readString();
        walletName = in.readString();
        walletIcon = in.readString();
        tag = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw fields, not the getters, so a null field is parcelled as null and comes
        // back null. Its getter still reports it as "".
        dest.writeString(privateKey);
        dest.writeString(walletAddr);
        dest.writeString(keyStore);
        dest.writeString(walletPwd);
        dest.writeString(mnemonicWord);
        dest.writeString(walletName);
        dest.writeString(walletIcon);
        dest.writeString(tag);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the contents hold no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a parcel.
     * newArray returns an array of the requested size with every slot null.
     */
    public static final Creator<WalletManagerEntity> CREATOR = new Creator<WalletManagerEntity>() {
        @Override
        public WalletManagerEntity createFromParcel(Parcel in) {
            return new WalletManagerEntity(in);
        }

        @Override
        public WalletManagerEntity[] newArray(int size) {
            return new WalletManagerEntity[size];
        }
    };
}
