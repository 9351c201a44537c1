package app.velnezo.com.newentity;

import org.web3j.crypto.WalletFile;

public class WnWallet {
    private WalletFile walletFile;
    private String keyStoreJsonString;

    public WnWallet(WalletFile walletFile, String keyStoreJsonString) {
        this.walletFile = walletFile;
        this.keyStoreJsonString = keyStoreJsonString;
    }

    public WalletFile getWalletFile() {
        return walletFile;
    }

    public String getKeyStoreJsonString() {
        return keyStoreJsonString;
    }
}
