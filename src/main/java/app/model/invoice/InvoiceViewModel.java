package app.model.invoice;

import app.auction.model2.BaseViewModel;
import app.event.ErrorEvent;
import app.invoice.information.ui.api.InvoiceRepository;
import app.util.InvoiceStorage;
import app.util.Logger;

import b.p.r;

import com.google.gson.Gson;
import com.bravano.dcloudauction.response.BaseResponse;
import com.bravano.dcloudauction.response.InvoiceResponse;

import g.a.i.b_2;

import k.a.a.d_2;

/**
 * Holds invoice details plus the outcomes of save and delete calls, and mirrors each invoice part
 * into InvoiceStorage as JSON.
 */
public class InvoiceViewModel extends BaseViewModel {

    public final r<BaseResponse> submitResult = new r<>();
    public final r<Boolean> deleteResult = new r<>();
    public final r<InvoiceResponse.DataBean> invoiceData = new r<>();

    public final InvoiceRepository repository;

    public InvoiceViewModel() {
        // LiveData instance that is created but never kept
        new r<>();
        repository = InvoiceRepository.getInstance();
    }

    public r<InvoiceResponse.DataBean> getInvoiceData() {
        return invoiceData;
    }

    /**
     * Fetches both invoice parts and caches each one before invoiceData is set, so observers find
     * storage already updated.
     */
    public void loadInvoice() {
        disposables.b(g.a.b_2.a(emitter -> {
            InvoiceResponse.DataBean data = repository.getInvoiceInfo(disposables);
            // Gson writes a null part as the JSON text "null".
            String invoiceEnt = new Gson().toJson(data.getEnt());
            InvoiceStorage.saveSoftInvoiceInfo(invoiceEnt);
            String invoiceIndi = new Gson().toJson(data.getIndi());
            InvoiceStorage.savePersonInvoiceInfo(invoiceIndi);
            invoiceData.a(data);
        })
                .a(b_2.b())
                .a(() -> {

                }, throwable -> {
                    // Failures are logged and wrapped in an ErrorEvent for d_2.b(); no result
                    // field is set on this path.
                    Logger.error(throwable);
                    d_2.b().a(new ErrorEvent(throwable));
                }));

    }

    /**
     * Publishes the server response first, then caches the submitted bean rather than anything
     * returned by the server.
     */
    public void saveIndividual(InvoiceResponse.DataBean.IndiBean bean) {
        disposables.b(g.a.b_2.a(emitter -> {
            BaseResponse response = repository.saveIndividualInfo(disposables, bean);
            submitResult.a(response);
            String invoiceIndi = new Gson().toJson(bean);
            InvoiceStorage.savePersonInvoiceInfo(invoiceIndi);
        })
                .a(b_2.b())
                .a(() -> {

                }, throwable -> {
                    Logger.error(throwable);
                    d_2.b().a(new ErrorEvent(throwable));
                }));
    }

    /**
     * Same order as saveIndividual: publish the response, then cache the submitted enterprise
     * bean.
     */
    public void saveEnterprise(InvoiceResponse.DataBean.EntBean bean) {
        disposables.b(g.a.b_2.a(emitter -> {
            BaseResponse response = repository.saveEnterpriseInfo(disposables, bean);
            submitResult.a(response);
            String invoiceEnt = new Gson().toJson(bean);
            InvoiceStorage.saveSoftInvoiceInfo(invoiceEnt);
        })
                .a(b_2.b())
                .a(() -> {

                }, throwable -> {
                    Logger.error(throwable);
                    d_2.b().a(new ErrorEvent(throwable));
                }));
    }

    /**
     * Deletion goes through repository.saveInvoiceType; only a true result clears the cache, by
     * overwriting it with an empty bean's JSON.
     */
    public void deleteInvoice(String invoiceType) {
        disposables.b(g.a.b_2.a(emitter -> {
            boolean result = repository.saveInvoiceType(disposables, invoiceType);
            deleteResult.a(result);
            if (result) {
                // Any type other than "indi" clears the enterprise entry; a null type throws here,
                // but only when result is true.
                if (invoiceType.equals("indi")) {
                    String invoiceIndi = new Gson().toJson(new InvoiceResponse.DataBean.IndiBean());
                    InvoiceStorage.savePersonInvoiceInfo(invoiceIndi);
                } else {
                    String invoiceEnt = new Gson().toJson(new InvoiceResponse.DataBean.EntBean());
                    InvoiceStorage.saveSoftInvoiceInfo(invoiceEnt);
                }
            }
        })
                .a(b_2.b())
                .a(() -> {

                }, throwable -> {
                    Logger.error(throwable);
                    d_2.b().a(new ErrorEvent(throwable));
                }));
    }

    public r<Boolean> getDeleteResult() {
        return deleteResult;
    }

    public r<BaseResponse> getSubmitResult() {
        return submitResult;
    }
}
