package app.auth.viewmodel;

import b.p.r;

import com.bravano.dcloudauction.bean.VerifyInfoToServerBean;
import com.bravano.dcloudauction.response.AuthenticationResponse;

import app.auth.repository.AuthenticationRepository;
import app.event.ErrorEvent;
import app.auction.model2.BaseViewModel;
import app.util.Logger;

import g.a.i.b_2;

import k.a.a.d_2;

/**
 * Publishes the save result and the current verification info through the two r holders. Failures
 * are reported as ErrorEvent.
 */
public class AuthenticationViewModel extends BaseViewModel {
    public final r<Boolean> saveResult;

    public final r<AuthenticationResponse> authInfo;

    public final AuthenticationRepository repository;

    public AuthenticationViewModel() {
        super();
        saveResult = new r<>();
        authInfo = new r<>();
        repository = AuthenticationRepository.getInstance();

    }

    public r<AuthenticationResponse> getAuthInfo() {
        return authInfo;
    }

    public r<Boolean> getSaveResult() {
        return saveResult;
    }

    public void saveAuthInfo(VerifyInfoToServerBean bean) {
        disposables.b(g.a.b_2.a(emitter -> {
            // The repository adds its request to the same disposables. Clearing them drops both
            // this task and that request.
            boolean isSaveInfo = repository.submitAuthentication(bean, disposables);
            // Publishes whatever the repository returned.
            saveResult.a(isSaveInfo);
        }).a(b_2.b())
                .a(() -> {

                }, throwable -> {
                    // Exceptions thrown inside the task end up here, including the checked
                    // encoding and JSON ones. They are logged, then posted as ErrorEvent.
                    Logger.log(throwable);
                    d_2.b().a(new ErrorEvent(throwable));
                }));
    }

    public void fetchAuthInfo() {
        disposables.b(g.a.b_2.a(emitter -> {
            AuthenticationResponse authenticationResponse = repository.queryAuthentication(disposables);
            // A null from queryAuthentication is published as is, so observers must accept null.
            authInfo.a(authenticationResponse);
        }).a(b_2.b())
                .a(() -> {

                }, throwable -> {
                    Logger.log(throwable);
                    d_2.b().a(new ErrorEvent(throwable));
                }));
    }

}
