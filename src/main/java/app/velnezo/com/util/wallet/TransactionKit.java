package app.velnezo.com.util.wallet;

import app.velnezo.com.share.Constant;

import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.FunctionReturnDecoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.TransactionEncoder;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.Response;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.core.methods.response.EthCall;
import org.web3j.protocol.core.methods.response.EthEstimateGas;
import org.web3j.protocol.core.methods.response.EthGetBalance;
import org.web3j.protocol.core.methods.response.EthGetTransactionCount;
import org.web3j.protocol.core.methods.response.EthSendTransaction;
import org.web3j.utils.Convert;
import org.web3j.utils.Numeric;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * On-chain work of the wallet through the JSON-RPC node in web3j (DirectService connects it to
 * Constant.sWeb3jAddress): balances, nonces, gas and signed transfers of ETH and of the app's
 * ERC-20 token at Constant.contractAddr. Calls block; run them off the main thread.
 */
public class TransactionKit {
    /** Gas price in Gwei, for showing fees: fee = defaultGas x gas limit Gwei. */
    public static final BigDecimal defaultGas = new BigDecimal("20");
    /** The same gas price in wei, for transactions. */
    public static final BigInteger gasPrice = Convert.toWei(defaultGas, Convert.Unit.GWEI).toBigInteger();
    /** Gas limit of a plain ETH transfer, used when the node cannot estimate. */
    private static final BigInteger ETH_TRANSFER_GAS = BigInteger.valueOf(21000);
    /** The token keeps 18 decimals. */
    private static final BigDecimal TOKEN_UNIT = BigDecimal.TEN.pow(18);

    public static Web3j web3j;

    /**
     * Next nonce of address, counting pending transactions.
     */
    public static BigInteger getNonce(Web3j web3j, String address) throws IOException {
        EthGetTransactionCount count = checked(web3j.ethGetTransactionCount(BaseTrans.hasPlus0xSuf(address),
                DefaultBlockParameterName.PENDING).send());
        return count.getTransactionCount();
    }

    /**
     * Gas the node estimates for transaction.
     */
    public static BigInteger getTransactionGasLimit(Web3j web3j, Transaction transaction) throws IOException {
        EthEstimateGas estimate = checked(web3j.ethEstimateGas(transaction).send());
        return estimate.getAmountUsed();
    }

    /**
     * ETH balance of address, in ether; null when the node cannot be asked.
     */
    public static BigDecimal getBalance(String address) {
        try {
            EthGetBalance balance = checked(node().ethGetBalance(BaseTrans.hasPlus0xSuf(address),
                    DefaultBlockParameterName.LATEST).send());
            return Convert.fromWei(new BigDecimal(balance.getBalance()), Convert.Unit.ETHER);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Token balance of address at Constant.contractAddr, in the token's smallest unit (10^-18);
     * zero when the node cannot be asked.
     */
    @SuppressWarnings("rawtypes")
    public static BigInteger getVccBalance(String address) {
        try {
            List<Type> inputs = new ArrayList<>();
            inputs.add(new Address(BaseTrans.hasPlus0xSuf(address)));
            List<TypeReference<?>> outputs = new ArrayList<>();
            outputs.add(new TypeReference<Uint256>() {
            });
            Function function = new Function("balanceOf", inputs, outputs);
            Transaction call = Transaction.createEthCallTransaction(BaseTrans.hasPlus0xSuf(address),
                    Constant.contractAddr, FunctionEncoder.encode(function));
            EthCall result = checked(node().ethCall(call, DefaultBlockParameterName.LATEST).send());
            List<Type> values = FunctionReturnDecoder.decode(result.getValue(), function.getOutputParameters());
            if (values.isEmpty()) {
                return BigInteger.ZERO;
            }
            return (BigInteger) values.get(0).getValue();
        } catch (Exception e) {
            e.printStackTrace();
            return BigInteger.ZERO;
        }
    }

    /**
     * Sends amount ether from fromAddr to toAddr, with note as the transaction data; returns the
     * transaction hash.
     */
    public static String transferETH(String fromAddr, String privateKey, String toAddr, BigDecimal amount, String note)
            throws IOException {
        Web3j node = node();
        String from = BaseTrans.hasPlus0xSuf(fromAddr);
        String to = BaseTrans.hasPlus0xSuf(toAddr);
        BigInteger nonce = getNonce(node, from);
        BigInteger value = Convert.toWei(amount, Convert.Unit.ETHER).toBigInteger();
        String data = note == null || note.isEmpty() ? "" : Numeric.toHexString(note.getBytes(Charset.forName("UTF-8")));
        BigInteger gasLimit = estimateOr(node, Transaction.createFunctionCallTransaction(from, nonce, gasPrice, null, to, value, data),
                ETH_TRANSFER_GAS);
        org.web3j.crypto.RawTransaction raw = org.web3j.crypto.RawTransaction.createTransaction(nonce, gasPrice, gasLimit, to, value, data);
        return sendSigned(node, raw, privateKey);
    }

    /**
     * Sends amount tokens (whole units; 18 decimals on chain) of the contract at contractAddr from
     * fromAddr to toAddr; returns the transaction hash.
     */
    @SuppressWarnings("rawtypes")
    public static String transferVcc(String fromAddr, String privateKey, String toAddr, String contractAddr, BigDecimal amount)
            throws IOException {
        Web3j node = node();
        String from = BaseTrans.hasPlus0xSuf(fromAddr);
        String contract = BaseTrans.hasPlus0xSuf(contractAddr);
        List<Type> inputs = new ArrayList<>();
        inputs.add(new Address(BaseTrans.hasPlus0xSuf(toAddr)));
        inputs.add(new Uint256(amount.multiply(TOKEN_UNIT).toBigInteger()));
        String data = FunctionEncoder.encode(new Function("transfer", inputs, Collections.<TypeReference<?>>emptyList()));
        BigInteger nonce = getNonce(node, from);
        BigInteger gasLimit = getTransactionGasLimit(node,
                Transaction.createFunctionCallTransaction(from, nonce, gasPrice, null, contract, data));
        org.web3j.crypto.RawTransaction raw = org.web3j.crypto.RawTransaction.createTransaction(nonce, gasPrice, gasLimit,
                contract, BigInteger.ZERO, data);
        return sendSigned(node, raw, privateKey);
    }

    private static String sendSigned(Web3j node, org.web3j.crypto.RawTransaction raw, String privateKey) throws IOException {
        Credentials credentials = Credentials.create(Numeric.toHexStringNoPrefix(Numeric.toBigInt(privateKey)));
        byte[] signed = TransactionEncoder.signMessage(raw, credentials);
        EthSendTransaction sent = checked(node.ethSendRawTransaction(Numeric.toHexString(signed)).send());
        return sent.getTransactionHash();
    }

    private static BigInteger estimateOr(Web3j node, Transaction transaction, BigInteger fallback) {
        try {
            return getTransactionGasLimit(node, transaction);
        } catch (IOException e) {
            return fallback;
        }
    }

    private static Web3j node() throws IOException {
        if (web3j == null) {
            throw new IOException("no Ethereum node connected");
        }
        return web3j;
    }

    private static <T extends Response<?>> T checked(T response) throws IOException {
        if (response.hasError()) {
            throw new IOException(response.getError().getMessage());
        }
        return response;
    }
}
