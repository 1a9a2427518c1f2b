/*
 * Exposes real-name verification state to the UI as two LiveData values fed by
 * AuthenticationRepository. Each action runs the repository call inside a Completable on an io
 * thread and posts the result. Exceptions are logged and broadcast as an ErrorEvent. The inherited
 * disposables composite holds both the outer Completable and the inner API subscription that the
 * repository adds to it.
 */
package app.auth.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.bravano.dcloudauction.bean.VerifyInfoToServerBean;
import com.bravano.dcloudauction.response.AuthenticationResponse;

import app.auth.repository.AuthenticationRepository;
import app.event.ErrorEvent;
import app.auction.model2.BaseViewModel;
import app.util.Logger;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class AuthenticationViewModel extends BaseViewModel {
    public final MutableLiveData<Boolean> saveResult;

    public final MutableLiveData<AuthenticationResponse> authInfo;

    public final AuthenticationRepository repository;

    public AuthenticationViewModel() {
        super();
        saveResult = new MutableLiveData<>();
        authInfo = new MutableLiveData<>();
        // Uses the single repository instance shared with every other caller of getInstance.
        repository = AuthenticationRepository.getInstance();

    }

    public MutableLiveData<AuthenticationResponse> getAuthInfo() {
        return authInfo;
    }

    public MutableLiveData<Boolean> getSaveResult() {
        return saveResult;
    }

    public void saveAuthInfo(VerifyInfoToServerBean bean) {
        disposables.add(io.reactivex.Completable.create(emitter -> {
            // Passing disposables lets the repository add its API subscription to the same
            // composite, so disposing that composite also cancels the request.
            boolean isSaveInfo = repository.submitAuthentication(bean, disposables);
            // This uses postValue, not setValue, because it runs on an io thread, and observers
            // get the value on the main thread. False means a failed submit or no result stored by
            // the time the repository returned.
            saveResult.postValue(isSaveInfo);
        }).subscribeOn(Schedulers.io())
                .subscribe(() -> {

                }, throwable -> {
                    // Reached by exceptions thrown inside create, such as
                    // UnsupportedEncodingException or JSONException from the repository.
                    // saveResult is not updated in that case.
                    Logger.log(throwable);
                    EventBus.getDefault().post(new ErrorEvent(throwable));
                }));
    }

    public void fetchAuthInfo() {
        disposables.add(io.reactivex.Completable.create(emitter -> {
            AuthenticationResponse authenticationResponse = repository.queryAuthentication(disposables);
            // Posts null when the repository returned no successful response.
            authInfo.postValue(authenticationResponse);
        }).subscribeOn(Schedulers.io())
                .subscribe(() -> {

                }, throwable -> {
                    Logger.log(throwable);
                    EventBus.getDefault().post(new ErrorEvent(throwable));
                }));
    }

}
