package app.velnezo.com.util;

import android.content.Context;

import app.velnezo.com.newentity.WnWallet;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.spongycastle.asn1.x9.X9ECParameters;
import org.spongycastle.crypto.ec.CustomNamedCurves;
import org.web3j.crypto.CipherException;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Hash;
import org.web3j.crypto.Keys;
import org.web3j.crypto.MnemonicUtils;
import org.web3j.crypto.Wallet;
import org.web3j.crypto.WalletFile;
import org.web3j.protocol.ObjectMapperFactory;
import org.web3j.utils.Numeric;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The user's Ethereum wallets. A wallet is a secp256k1 key; from a mnemonic (BIP-39, no
 * passphrase) the key is the BIP-44 path m/44'/60'/0'/0/0. The keystore is web3j's light
 * (scrypt) wallet file as JSON, encrypted with the wallet password. The current wallet of the
 * logged-in phone is kept with GlobalUtil's setUserPhone* values.
 *
 * A wallet made by an import (mnemonic, private key, keystore) is held as the pending wallet until
 * Basefragment.setWallet keeps it (true) as the current wallet or drops it (false).
 */
public class WnWalletUtils {
    private static final int[] BIP44_ETH_PATH = {44 | 0x80000000, 60 | 0x80000000, 0x80000000, 0, 0};
    private static final X9ECParameters CURVE = CustomNamedCurves.getByName("secp256k1");

    /** Keys of the wallets made here, for exporting the private key. */
    private static final Map<WnWallet, ECKeyPair> KEYS = new WeakHashMap<>();

    private static WnWallet pendingWallet;
    private static String pendingPassword;
    private static String pendingMnemonic;

    /**
     * Creates a new wallet with a fresh 12-word mnemonic, encrypted with password, and makes it
     * the current wallet of the logged-in phone (mnemonic, key, keystore, address, password).
     */
    public static WnWallet generateBip44Wallet(String password, Context context) throws CipherException, IOException {
        byte[] entropy = new byte[16];
        new SecureRandom().nextBytes(entropy);
        String mnemonic = generateMnemonic(entropy);
        WnWallet wallet = fromKey(keyFromMnemonic(mnemonic), password);
        saveCurrent(context, wallet, password, mnemonic);
        return wallet;
    }

    /**
     * Wallet of an imported mnemonic, encrypted with password; becomes the pending wallet.
     */
    public static WnWallet generateBip44Wallet(String mnemonic, String password) throws CipherException, IOException {
        String words = mnemonic == null ? "" : mnemonic.trim().replaceAll("\\s+", " ");
        if (words.split(" ").length < 12) {
            throw new CipherException("invalid mnemonic");
        }
        WnWallet wallet = fromKey(keyFromMnemonic(words), password);
        setPending(wallet, password, words);
        return wallet;
    }

    /**
     * Wallet of a private key (hex, with or without 0x), encrypted with password; becomes the
     * pending wallet.
     */
    public static WnWallet generateBip44WalletByPrivateKey(String privateKey, String password) throws CipherException, IOException {
        WnWallet wallet = fromKey(keyFromHex(privateKey), password);
        setPending(wallet, password, null);
        return wallet;
    }

    /**
     * Same as generateBip44WalletByPrivateKey without making it pending: to re-encrypt a known
     * wallet with a new password.
     */
    public static WnWallet generateBip44WalletByPrivateKey1(String privateKey, String password) throws CipherException, IOException {
        return fromKey(keyFromHex(privateKey), password);
    }

    /**
     * Opens a keystore with its password (CipherException when the password is wrong); becomes
     * the pending wallet.
     */
    public static WnWallet loadByKeyStore(String password, String keystore) throws CipherException, IOException {
        ObjectMapper mapper = ObjectMapperFactory.getObjectMapper();
        WalletFile walletFile = mapper.readValue(keystore, WalletFile.class);
        ECKeyPair keyPair = Wallet.decrypt(password, walletFile);
        WnWallet wallet = new WnWallet(walletFile, keystore);
        synchronized (KEYS) {
            KEYS.put(wallet, keyPair);
        }
        setPending(wallet, password, null);
        return wallet;
    }

    /**
     * Private key (64 hex digits, no 0x) of a wallet made here; null for any other.
     */
    public static String getPrivateKey(WnWallet wallet) {
        ECKeyPair keyPair;
        synchronized (KEYS) {
            keyPair = KEYS.get(wallet);
        }
        return keyPair == null ? null : Numeric.toHexStringNoPrefixZeroPadded(keyPair.getPrivateKey(), 64);
    }

    /**
     * keep: the pending wallet becomes the current wallet of the logged-in phone. Either way the
     * pending wallet is then dropped.
     */
    public static synchronized void savePending(Context context, boolean keep) {
        if (keep && pendingWallet != null && context != null) {
            saveCurrent(context, pendingWallet, pendingPassword, pendingMnemonic);
        }
        pendingWallet = null;
        pendingPassword = null;
        pendingMnemonic = null;
    }

    private static synchronized void setPending(WnWallet wallet, String password, String mnemonic) {
        pendingWallet = wallet;
        pendingPassword = password;
        pendingMnemonic = mnemonic;
    }

    private static void saveCurrent(Context context, WnWallet wallet, String password, String mnemonic) {
        Context app = context.getApplicationContext();
        String phone = GlobalUtil.getUserPhone(app);
        String privateKey = getPrivateKey(wallet);
        if (privateKey != null) {
            GlobalUtil.setUserPhonePrivateKey(app, phone, privateKey);
        }
        GlobalUtil.setUserPhoneKeystore(app, phone, wallet.getKeyStoreJsonString());
        GlobalUtil.setUserPhoneWalletAddr(app, phone, Keys.toChecksumAddress(wallet.getWalletFile().getAddress()));
        GlobalUtil.setUserPhoneWalletPwd(app, phone, password == null ? "" : password);
        if (mnemonic != null) {
            GlobalUtil.setUserPhoneWalletWord(app, phone, mnemonic);
        }
    }

    private static WnWallet fromKey(ECKeyPair keyPair, String password) throws CipherException, IOException {
        WalletFile walletFile = Wallet.createLight(password == null ? "" : password, keyPair);
        String keystore = ObjectMapperFactory.getObjectMapper().writeValueAsString(walletFile);
        WnWallet wallet = new WnWallet(walletFile, keystore);
        synchronized (KEYS) {
            KEYS.put(wallet, keyPair);
        }
        return wallet;
    }

    private static ECKeyPair keyFromHex(String privateKey) throws CipherException {
        if (privateKey == null || privateKey.trim().isEmpty()) {
            throw new CipherException("empty private key");
        }
        BigInteger key;
        try {
            key = Numeric.toBigInt(privateKey.trim());
        } catch (NumberFormatException e) {
            throw new CipherException("invalid private key");
        }
        if (key.signum() <= 0 || key.compareTo(CURVE.getN()) >= 0) {
            throw new CipherException("invalid private key");
        }
        return ECKeyPair.create(key);
    }

    /**
     * BIP-39 seed of the mnemonic, then BIP-32 derivation along m/44'/60'/0'/0/0.
     */
    private static ECKeyPair keyFromMnemonic(String mnemonic) throws CipherException {
        byte[] seed = MnemonicUtils.generateSeed(mnemonic, "");
        byte[] master = hmacSha512("Bitcoin seed".getBytes(), seed);
        BigInteger key = new BigInteger(1, slice(master, 0, 32));
        byte[] chainCode = slice(master, 32, 32);
        for (int index : BIP44_ETH_PATH) {
            ByteBuffer data = ByteBuffer.allocate(37);
            if ((index & 0x80000000) != 0) {
                data.put((byte) 0);
                data.put(bytes32(key));
            } else {
                data.put(CURVE.getG().multiply(key).normalize().getEncoded(true));
            }
            data.putInt(index);
            byte[] child = hmacSha512(chainCode, data.array());
            BigInteger tweak = new BigInteger(1, slice(child, 0, 32));
            key = tweak.add(key).mod(CURVE.getN());
            if (tweak.compareTo(CURVE.getN()) >= 0 || key.signum() == 0) {
                throw new CipherException("unusable derived key");
            }
            chainCode = slice(child, 32, 32);
        }
        return ECKeyPair.create(key);
    }

    /**
     * BIP-39 words of entropy, with its SHA-256 checksum bits. web3j's MnemonicUtils.generateMnemonic
     * reads its word list from a file path, which fails inside a packaged jar/APK, so the list is
     * read here from the same resource as a stream.
     */
    private static String generateMnemonic(byte[] entropy) throws IOException {
        List<String> words = new ArrayList<>();
        InputStream in = MnemonicUtils.class.getClassLoader().getResourceAsStream("en-mnemonic-word-list.txt");
        if (in == null) {
            throw new IOException("no BIP-39 word list");
        }
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
            for (String line = r.readLine(); line != null; line = r.readLine()) {
                words.add(line.trim());
            }
        }
        int cs = entropy.length * 8 / 32;
        int total = entropy.length * 8 + cs;
        BigInteger bits = new BigInteger(1, entropy).shiftLeft(cs)
                .or(BigInteger.valueOf((Hash.sha256(entropy)[0] & 0xff) >> (8 - cs)));
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= total / 11; i++) {
            sb.append(i == 1 ? "" : " ").append(words.get(bits.shiftRight(total - 11 * i).intValue() & 0x7ff));
        }
        return sb.toString();
    }

    private static byte[] hmacSha512(byte[] key, byte[] data) throws CipherException {
        try {
            Mac mac = Mac.getInstance("HmacSHA512");
            mac.init(new SecretKeySpec(key, "HmacSHA512"));
            return mac.doFinal(data);
        } catch (Exception e) {
            throw new CipherException(e);
        }
    }

    private static byte[] bytes32(BigInteger value) {
        return Numeric.toBytesPadded(value, 32);
    }

    private static byte[] slice(byte[] src, int from, int length) {
        byte[] out = new byte[length];
        System.arraycopy(src, from, out, 0, length);
        return out;
    }
}
