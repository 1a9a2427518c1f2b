/*
 * Holds home section lists for pages 1 and 3 in separate LiveData fields and loads both pages when
 * created. fetchSections asks the shared HomeSectionRepo for sections on an io thread and posts
 * the result to the matching LiveData. Failures are logged and posted on EventBus as an
 * ErrorEvent. refreshSections forces a remote load for one page, and page ids other than 1 and 3
 * get no LiveData, so their fetched lists are dropped.
 */
package f.m.a.n.home.vm;

import org.greenrobot.eventbus.EventBus;

import androidx.lifecycle.MutableLiveData;

import app.auction.model2.BaseViewModel;
import app.event.ErrorEvent;
import app.home.model.HomeSection2;
import home.sync.HomeSectionRepo;
import app.util.Logger;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomeViewModel extends BaseViewModel {
    public final MutableLiveData<List<HomeSection2>> sectionsPage1 = new MutableLiveData<>();
    public final MutableLiveData<List<HomeSection2>> sectionsPage3 = new MutableLiveData<>();

    public HomeViewModel() {
        // repository is assigned by its field initializer before this body runs, even though it is
        // declared further down, so these fetches can use it.
        fetchSections(1, false);
        fetchSections(3, false);
    }

    public MutableLiveData<List<HomeSection2>> getSectionsLiveData(final int pageId) {
        if (pageId == 3) {
            return sectionsPage3;
        } else if (pageId == 1) {
            return sectionsPage1;
        }
        // Any page id other than 3 or 1 gets null.
        return null;
    }

    public HomeSection2 getSection(final int pageId, final int sectionIndex) {
        List<HomeSection2> sectionList = null;
        if (pageId == 1) {
            sectionList = sectionsPage1.getValue();
        } else if (pageId == 3) {
            sectionList = sectionsPage3.getValue();
        }

        // The value is null until the first load posts. sectionIndex must lie within the list, or
        // List.get throws.
        if (sectionList != null) {
            return sectionList.get(sectionIndex);
        }

        return null;
    }

    public final void fetchSections(final int pageId, final boolean forceRemote) {
        disposables.add(
                Completable
                        .create(emitter -> {
                            // loadSections runs synchronously on the io thread and receives the
                            // view model's disposables.
                            List<HomeSection2> sectionList = repository.loadSections(disposables, pageId, forceRemote);
                            if (pageId == 1) {
                                // postValue is used because this code runs off the main thread.
                                sectionsPage1.postValue(sectionList);
                            } else if (pageId == 3) {
                                sectionsPage3.postValue(sectionList);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .subscribe(() -> {

                        }, throwable -> {
                            // Repository errors end here instead of breaking the stream, and
                            // subscribers to ErrorEvent on the default bus receive them.
                            Logger.logError(throwable);
                            EventBus.getDefault().post(new ErrorEvent(throwable));
                        })
        );
    }

    public final HomeSectionRepo repository = HomeSectionRepo.getInstance();

    public void refreshSections(final int pageId) {
        fetchSections(pageId, true);
    }
}
