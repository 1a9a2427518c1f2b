/*
 * Process-wide repository for the invoice calls of ApiService. Each method builds a field map,
 * wraps it with RequestParams.buildSpecUserParams and a request code, subscribes to the service
 * call, and parses the body with ResponseParser.parseResponseWithKick. Every subscription is added
 * to the caller's CompositeDisposable, so the caller controls when it is disposed. Results come
 * back through an AtomicReference that the subscriber fills only when the parsed response is
 * non-null and respOK() is true; errors are passed to Logger.logError rather than thrown.
 */
package app.invoice.information.ui.api;

import com.bravano.dcloudauction.response.BaseResponse;
import com.bravano.dcloudauction.response.InvoiceResponse;

import app.network.api.ApiService;
import app.network.api.ServiceFactory;
import app.net.request.RequestParams;
import app.net.request.ResponseParser;
import app.util.InvoiceStorage;
import app.util.Logger;

import io.reactivex.disposables.CompositeDisposable;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;

public class InvoiceRepository {
    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully
     * constructed repository to other threads.
     */
    public static volatile InvoiceRepository instance = null;
    public final ApiService invoiceService;

    /**
     * The unlocked null check skips the lock once the instance exists, and the second check inside
     * the lock stops two racing threads from each creating one.
     */
    public static InvoiceRepository getInstance() {
        if (instance == null) {
            synchronized (InvoiceRepository.class) {
                if (instance == null) {
                    instance = new InvoiceRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Looks up the ApiService implementation once from ServiceFactory; every request method reuses
     * it.
     */
    public InvoiceRepository() {
        invoiceService = ServiceFactory.getInstance().getService(ApiService.class);
    }

    /**
     * 保存个人信息
     */
    public BaseResponse saveIndividualInfo(CompositeDisposable complexDisposable, InvoiceResponse.DataBean.IndiBean indiBean) throws UnsupportedEncodingException, JSONException {
        // Stays null unless the callback parses a response whose respOK() is true.
        final AtomicReference<BaseResponse> saveInfo = new AtomicReference<>();
        HashMap<String, String> fields = new HashMap<>();
        // Identity values come from InvoiceStorage, with the member id stored under user_nickname
        // and the tenant id under user_account; the remaining fields are copied from the
        // individual bean.
        fields.put("user_nickname", InvoiceStorage.getMemberId());
        fields.put("user_account", InvoiceStorage.getTenantId());
        fields.put("header", indiBean.getHeader());
        fields.put("id_code", indiBean.getId_code());
        fields.put("register_address", indiBean.getRegister_address());
        fields.put("register_phone", indiBean.getRegister_phone());
        fields.put("bank", indiBean.getBank());
        fields.put("bank_account", indiBean.getBank_account());
        fields.put("invoice_type", indiBean.getInvoice_type());
        // Uses the same request code as saveEnterpriseInfo and saveInvoiceType.
        HashMap<String, String> param = RequestParams.buildSpecUserParams("00000047", fields);

        complexDisposable.add(invoiceService.saveInvoice(param)
                .subscribe(responseBody -> {
                    BaseResponse saveInvoiceResponse = ResponseParser.parseResponseWithKick(responseBody, param, BaseResponse.class);

                    // A null parse result, or a response that fails respOK(), leaves the holder
                    // empty, so the caller receives null rather than an error.
                    if (saveInvoiceResponse != null) {
                        if (saveInvoiceResponse.respOK()) {
                            saveInfo.set(saveInvoiceResponse);
                        }
                    }
                }, Logger::logError));

        // Returns what the holder contains when subscribe returns: the successful response if the
        // callback has already run by then, otherwise null.
        return saveInfo.get();
    }

    /**
     * 保存企业信息
     */
    public BaseResponse saveEnterpriseInfo(CompositeDisposable complexDisposable, InvoiceResponse.DataBean.EntBean dataBean) throws UnsupportedEncodingException, JSONException {
        final AtomicReference<BaseResponse> saveInfo = new AtomicReference<>();
        HashMap<String, String> fields = new HashMap<>();
        // Uses the same keys and the same saveInvoice call as saveIndividualInfo; only the source
        // bean is the enterprise one.
        fields.put("user_nickname", InvoiceStorage.getMemberId());
        fields.put("user_account", InvoiceStorage.getTenantId());
        fields.put("header", dataBean.getHeader());
        fields.put("id_code", dataBean.getId_code());
        fields.put("register_address", dataBean.getRegister_address());
        fields.put("register_phone", dataBean.getRegister_phone());
        fields.put("bank", dataBean.getBank());
        fields.put("bank_account", dataBean.getBank_account());
        fields.put("invoice_type", dataBean.getInvoice_type());
        HashMap<String, String> param = RequestParams.buildSpecUserParams("00000047", fields);

        complexDisposable.add(invoiceService.saveInvoice(param)
                .subscribe(responseBody -> {
                    BaseResponse saveInvoiceResponse = ResponseParser.parseResponseWithKick(responseBody, param, BaseResponse.class);

                    if (saveInvoiceResponse != null) {
                        if (saveInvoiceResponse.respOK()) {
                            saveInfo.set(saveInvoiceResponse);
                        }
                    }
                }, Logger::logError));

        return saveInfo.get();
    }

    /**
     * 获取发票信息
     */
    public InvoiceResponse.DataBean getInvoiceInfo(CompositeDisposable complexDisposable) throws UnsupportedEncodingException, JSONException {
        final AtomicReference<InvoiceResponse.DataBean> getInvoiceInfo = new AtomicReference<>();
        HashMap<String, String> fields = new HashMap<>();
        // The field map is empty, so the request carries only what buildSpecUserParams adds, under
        // request code 00000046.
        HashMap<String, String> param = RequestParams.buildSpecUserParams("00000046", fields);

        complexDisposable.add(invoiceService.getInvoice(param)
                .subscribe(responseBody -> {
                    InvoiceResponse getInvoiceResponse = ResponseParser.parseResponseWithKick(responseBody, param, InvoiceResponse.class);
                    if (getInvoiceResponse != null) {
                        if (getInvoiceResponse.respOK()) {
                            // Only the data part is kept; the response wrapper is dropped.
                            getInvoiceInfo.set(getInvoiceResponse.getData());
                        }
                    }
                }, Logger::logError));

        return getInvoiceInfo.get();
    }

    /**
     * 保存此次发票类型
     */
    public boolean saveInvoiceType(CompositeDisposable complexDisposable, String invoice_type) throws UnsupportedEncodingException, JSONException {
        // A Boolean holder that stays null until a success; the final Boolean.TRUE.equals check
        // turns that null into false, so no null is ever unboxed.
        final AtomicReference<Boolean> saveInfo = new AtomicReference<>();
        HashMap<String, String> fields = new HashMap<>();
        fields.put("invoice_type", invoice_type);
        HashMap<String, String> param = RequestParams.buildSpecUserParams("00000047", fields);

        // Sends only invoice_type, through deleteInvoice rather than saveInvoice, using the same
        // request code as the two save methods.
        complexDisposable.add(invoiceService.deleteInvoice(param)
                .subscribe(responseBody -> {
                    BaseResponse deleteInvoiceResponse = ResponseParser.parseResponseWithKick(responseBody, param, BaseResponse.class);
                    if (deleteInvoiceResponse != null) {
                        if (deleteInvoiceResponse.respOK()) {
                            saveInfo.set(true);
                        }
                    }
                }, Logger::logError));

        // Not set unless a successful response was received
        return Boolean.TRUE.equals(saveInfo.get());
    }
}
