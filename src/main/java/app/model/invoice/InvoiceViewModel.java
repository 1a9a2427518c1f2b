/*
 * Runs invoice load, save and delete calls on the RxJava io scheduler and publishes their outcomes
 * through public LiveData fields. Each operation calls InvoiceRepository synchronously inside
 * Completable.create, mirrors the relevant bean as Gson JSON into InvoiceStorage, and uses
 * postValue because it runs off the main thread. Every subscription is added to the inherited
 * disposables, and the same container is also passed to the repository. Failures go to the logger
 * and to the default EventBus as an ErrorEvent rather than to any LiveData.
 */
package app.model.invoice;

import app.auction.model2.BaseViewModel;
import app.event.ErrorEvent;
import app.invoice.information.ui.api.InvoiceRepository;
import app.util.InvoiceStorage;
import app.util.Logger;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.bravano.dcloudauction.response.BaseResponse;
import com.bravano.dcloudauction.response.InvoiceResponse;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class InvoiceViewModel extends BaseViewModel {

    /**
     * Shared by saveIndividual and saveEnterprise, so an observer cannot tell from the value alone
     * which save produced it.
     */
    public final MutableLiveData<BaseResponse> submitResult = new MutableLiveData<>();
    /**
     * Posted with the repository's boolean from deleteInvoice, whether it is true or false.
     */
    public final MutableLiveData<Boolean> deleteResult = new MutableLiveData<>();
    /**
     * Last data fetched by loadInvoice, holding both the enterprise and the individual parts.
     */
    public final MutableLiveData<InvoiceResponse.DataBean> invoiceData = new MutableLiveData<>();

    public final InvoiceRepository repository;

    public InvoiceViewModel() {
        // LiveData instance that is created but never kept
        new MutableLiveData<>();
        repository = InvoiceRepository.getInstance();
    }

    public MutableLiveData<InvoiceResponse.DataBean> getInvoiceData() {
        return invoiceData;
    }

    public void loadInvoice() {
        disposables.add(io.reactivex.Completable.create(emitter -> {
            // Runs on an io thread; any exception here, such as a null data making getEnt() fail,
            // is routed to the error consumer below.
            InvoiceResponse.DataBean data = repository.getInvoiceInfo(disposables);
            String invoiceEnt = new Gson().toJson(data.getEnt());
            InvoiceStorage.saveSoftInvoiceInfo(invoiceEnt);
            String invoiceIndi = new Gson().toJson(data.getIndi());
            InvoiceStorage.savePersonInvoiceInfo(invoiceIndi);
            // Both storage entries are written before this post, so an observer reacting to it can
            // read the new JSON from InvoiceStorage.
            invoiceData.postValue(data);
        })
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {

                }, throwable -> {
                    // Failures are logged and wrapped in an ErrorEvent for EventBus.getDefault();
                    // no result field is set on this path.
                    Logger.error(throwable);
                    EventBus.getDefault().post(new ErrorEvent(throwable));
                }));

    }

    public void saveIndividual(InvoiceResponse.DataBean.IndiBean bean) {
        disposables.add(io.reactivex.Completable.create(emitter -> {
            BaseResponse response = repository.saveIndividualInfo(disposables, bean);
            // The response is posted without being inspected, and the bean is written to storage
            // whatever the response contains.
            submitResult.postValue(response);
            String invoiceIndi = new Gson().toJson(bean);
            InvoiceStorage.savePersonInvoiceInfo(invoiceIndi);
        })
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {

                }, throwable -> {
                    Logger.error(throwable);
                    EventBus.getDefault().post(new ErrorEvent(throwable));
                }));
    }

    public void saveEnterprise(InvoiceResponse.DataBean.EntBean bean) {
        disposables.add(io.reactivex.Completable.create(emitter -> {
            BaseResponse response = repository.saveEnterpriseInfo(disposables, bean);
            // As in saveIndividual, the response is not checked before the enterprise bean
            // replaces the stored enterprise JSON.
            submitResult.postValue(response);
            String invoiceEnt = new Gson().toJson(bean);
            InvoiceStorage.saveSoftInvoiceInfo(invoiceEnt);
        })
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {

                }, throwable -> {
                    Logger.error(throwable);
                    EventBus.getDefault().post(new ErrorEvent(throwable));
                }));
    }

    public void deleteInvoice(String invoiceType) {
        disposables.add(io.reactivex.Completable.create(emitter -> {
            // Deletion is done by saving an invoice type through the repository; its boolean alone
            // decides whether local storage is reset.
            boolean result = repository.saveInvoiceType(disposables, invoiceType);
            deleteResult.postValue(result);
            if (result) {
                // Only the exact string "indi" resets the individual entry; any other value,
                // including other casing, resets the enterprise entry. A null invoiceType throws
                // here once result is true.
                if (invoiceType.equals("indi")) {
                    // A freshly constructed IndiBean is serialized over the old entry, so storage
                    // keeps a blank object rather than losing the entry.
                    String invoiceIndi = new Gson().toJson(new InvoiceResponse.DataBean.IndiBean());
                    InvoiceStorage.savePersonInvoiceInfo(invoiceIndi);
                } else {
                    String invoiceEnt = new Gson().toJson(new InvoiceResponse.DataBean.EntBean());
                    InvoiceStorage.saveSoftInvoiceInfo(invoiceEnt);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {

                }, throwable -> {
                    Logger.error(throwable);
                    EventBus.getDefault().post(new ErrorEvent(throwable));
                }));
    }

    public MutableLiveData<Boolean> getDeleteResult() {
        return deleteResult;
    }

    public MutableLiveData<BaseResponse> getSubmitResult() {
        return submitResult;
    }
}
