/*
 * Builds a static table that tells greenrobot EventBus which methods on each subscriber class
 * receive which event types, so that registration can resolve handlers from this table instead of
 * scanning every method by reflection. The static block runs once, when the class is initialised,
 * and passes one SimpleSubscriberInfo per subscriber class through addSubscriberInfo into the
 * shared map. EventBus then queries getSubscriberInfo class by class, and each query is answered
 * from that map. Each entry names a handler method by string, gives its single parameter type, and
 * can set the delivery thread, priority and sticky flag. A class with no entry gets null, and
 * EventBus treats that as having no indexed data for the class.
 */
package app.eventbus;

import com.bravano.dcloudauction.activity.AuctionGoodReceiveAddressActivity;
import com.bravano.dcloudauction.activity.AuctionGoodSendWayAcitivity;
import com.bravano.dcloudauction.activity.AuctionOrderDetailActivity;
import com.bravano.dcloudauction.activity.ContactAddressActivity;
import com.bravano.dcloudauction.activity.DcloudAuctionActivity;
import com.bravano.dcloudauction.activity.LogisticsInfoActivity;
import com.bravano.dcloudauction.activity.OrderDetailInfoActivity;
import com.bravano.dcloudauction.activity.PayResultActivity;
import com.bravano.dcloudauction.activity.PayRoomMarginActivity;
import com.bravano.dcloudauction.activity.PaySingleMarginActivity;
import com.bravano.dcloudauction.activity.SettingFragment;
import com.bravano.dcloudauction.auctionlist.BaseAuctionCollectionListFragment;
import com.bravano.dcloudauction.auctionlist.BaseAuctionListFragment;
import com.bravano.dcloudauction.authentication.RealNameAuthenticationFragment;
import com.bravano.dcloudauction.detail.ItemDetailFragment;
import com.bravano.dcloudauction.detail.RoomDetailFragment;
import com.bravano.dcloudauction.fragment.AccountSafeFragment;
import com.bravano.dcloudauction.fragment.AuctionCollectionGoodFragment;
import com.bravano.dcloudauction.fragment.AuctionGoodFragment;
import com.bravano.dcloudauction.fragment.AuctionOrderFragment;
import com.bravano.dcloudauction.fragment.AuctionOrderPayDetailFragment;
import com.bravano.dcloudauction.fragment.CancelUserFragment;
import com.bravano.dcloudauction.fragment.MarginManagementAllListFragment;
import com.bravano.dcloudauction.fragment.MarginManagementSingleListFragment;
import com.bravano.dcloudauction.fragment.MySelfPageFragment;
import com.bravano.dcloudauction.fragment.OfflinePayFragment;
import com.bravano.dcloudauction.fragment.OrderPaymentListFragment;
import com.bravano.dcloudauction.invoiceinformation.InvoiceInformationFragment;
import com.bravano.dcloudauction.invoiceinformation.InvoiceInformationPersonFragment;
import com.bravano.dcloudauction.invoiceinformation.InvoiceInformationSoftFragment;
import com.bravano.dcloudauction.login.LoginFragment;
import com.bravano.dcloudauction.login.ModNickFragment;
import com.bravano.dcloudauction.login.ModPassFragment;
import com.bravano.dcloudauction.orderlist.BaseOrderListFragment;
import com.bravano.dcloudauction.share.ShareDialogFragment;
import com.bravano.dcloudauction.welcome.WelcomeActivity;

import app.auction.BidAuctionListFragment;
import app.auction.SocketAuctionListFragment;
import app.auction.detail.service.ItemDetailService;
import app.auction.listing.stub.AuctionListStubOne;
import app.auction.listing.stub.AuctionListStubTwo;
import app.auction.room.cover.CoverList;
import app.auction.room.cover.CoverPosition;
import app.auction.room.viewmodel.AuctionRoomViewModel;
import app.auction.room.viewmodel.ItemDetailViewModel;
import app.base.BaseActivity;
import app.eventbus.detail.ItemDetailEvent;
import app.eventbus.detail.RoomEvent;
import app.eventbus.detail.SectionEvent;
import app.eventbus.detail.SectionPosition;
import app.eventbus.invoice.Placeholder;
import app.eventbus.share.ShareStubOne;
import app.eventbus.share.ShareStubTwo;
import app.event.AddressEvent;
import app.event.AdsaInfoEvent;
import app.event.AgreementClickEvent;
import app.event.AmountEvent;
import app.event.ArrayEvent;
import app.event.AuctionCollectionEvent;
import app.event.AuctionCountEvent;
import app.event.AuctionPollingApiEvent;
import app.event.AuctionPriceInfo;
import app.event.AuctionRuleEvent;
import app.event.ClearEvent;
import app.event.BackEvent;
import app.event.BidListApiEvent;
import app.event.CancelCheckEvent;
import app.event.CancelMarginChoseEvent;
import app.event.CancelMarginStatusEvent;
import app.event.CheckCodeFailEvent;
import app.event.CheckCodeSuccessEvent;
import app.event.CloseEvent;
import app.event.CloseWayEvent;
import app.event.CodeSuccessEvent;
import app.event.CommissionEvent;
import app.event.ConfirmEvent;
import app.event.CountdownDelayEvent;
import app.event.DeleteAuctionItemEvent;
import app.event.DestroyAuctionPollingEvent;
import app.event.DetailMapHolder;
import app.event.DialogData;
import app.event.DismissEvent;
import app.event.EndTimeRoomEvent;
import app.event.ErrorEvent;
import app.event.ErrorMessageEvent;
import app.event.ErrorUrlEvent;
import app.event.ExitEvent;
import app.event.ExtraEvent;
import app.event.ForceLogoutEvent;
import app.event.FragmentState;
import app.event.FragmentStatusEvent;
import app.auction.core.event.GetUserInfoEvent;
import app.event.GoodDetailEvent;
import app.event.HideDialogEvent;
import app.event.InternalServerEvent;
import app.event.InvoiceEntEvent;
import app.event.InvoiceHolder;
import app.event.EmptyEvent;
import app.event.InvoiceTypeHolder;
import app.event.ItemIdEvent;
import app.event.ItemKey;
import app.event.ItemRoomEvent;
import app.event.KickEvent;
import app.event.LoginEvent;
import app.event.StatusEvent;
import app.event.OpenEvent;
import app.event.LogisticIdEvent;
import app.event.NetworkEvent;
import app.event.CancelEvent;
import app.event.MapParamsEvent;
import app.event.MarginInfoHolder;
import app.event.MarginListEvent;
import app.event.MarginPayEvent;
import app.event.MarginStatusEvent;
import app.event.ErrorKickEvent;
import app.event.LoadEvent;
import app.event.NameHolder;
import app.event.NetworkStateEvent;
import app.event.OpenAccountSafeEvent;
import app.event.OpenCancelUserEvent;
import app.event.OpenUserInfoEvent;
import app.event.OrderItemHolder;
import app.event.OrderListEvent;
import app.event.OrderListHolder;
import app.event.OrderPayFailedEvent;
import app.event.OrderKey;
import app.event.OrderStatusEvent;
import app.event.ParamMapHolder;
import app.event.PayCancelEvent;
import app.event.PayMarginEvent;
import app.event.PayRequestEvent;
import app.event.PaySuccessEvent;
import app.event.PayWayEvent;
import app.event.PaymentItemHolder;
import app.event.PaymentItemListHolder;
import app.event.PriceInfo;
import app.event.PrivacyClickEvent;
import app.event.ReloadEvent;
import app.event.RefreshEvent;
import app.event.RequestParamsEvent;
import app.event.ResultFlag;
import app.event.ResumeEvent;
import app.event.RetryEvent;
import app.event.ReturnEvent;
import app.event.RoomDetailEvent;
import app.event.RoomMessage;
import app.event.SaveEvent;
import app.event.ShareLink;
import app.event.ShowDialogEvent;
import app.event.ShowLoadingEvent;
import app.event.SocketDataBatchEvent;
import app.event.SocketDataEvent;
import app.event.StatusHolder;
import app.event.StepPriceInfo;
import app.event.StopEvent;
import app.event.SubmitEvent;
import app.event.TextHolder;
import app.event.TimeoutEvent;
import app.event.TitleEvent;
import app.event.UserInfoRefreshEvent;
import app.event.UserInfoTypeEvent;
import app.event.VisibilityHolder;

import org.greenrobot.eventbus.meta.AbstractSubscriberInfo;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * EventBus subscriber index: maps each subscriber class to its subscriber methods.
 */
public class EventBusSubscriberIndex implements SubscriberInfoIndex {

    /**
     * Keyed by the exact subscriber Class, so a lookup for a subclass never returns its parent's
     * entry; EventBus's finder queries each superclass separately as it walks up the hierarchy.
     * The static block below must stay after this declaration, because static initialisers run in
     * source order and the block would otherwise call put on a null map. Because put replaces, a
     * second registration for the same class would discard the first one, with all its methods;
     * each class appears only once in the block below.
     */
    public static final Map<Class<?>, SubscriberInfo> subscriberInfoByClass = new HashMap<>();

    static {
        // Each SimpleSubscriberInfo pairs a subscriber class with its handler list; the true
        // argument is the library's shouldCheckSuperclass flag. Each SubscriberMethodInfo names a
        // method that must be declared on that class and take exactly one parameter of the given
        // event type. EventBus resolves the string with getDeclaredMethod when it reads the entry
        // during registration, and registration fails if no such method exists. Renaming a handler
        // or changing its parameter type therefore means changing the matching string here.
        // AuctionGoodFragment declares the same method for GoodDetailEvent, so one post reaches
        // both fragments when both are registered.
        addSubscriberInfo(new SimpleSubscriberInfo(AuctionCollectionGoodFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("pPIAuctionGoodDetailBeanEvent", GoodDetailEvent.class, ThreadMode.MAIN),
        }));

        // MarginListEvent is delivered on the main thread. The all-margin list further down
        // listens to a separate type, MarginInfoHolder, under its own method name.
        addSubscriberInfo(new SimpleSubscriberInfo(MarginManagementSingleListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("singleMarginRefreshEvent", MarginListEvent.class, ThreadMode.MAIN),
        }));

        // The five-argument form sets the priority and the sticky flag. Here priority stays at the
        // default 0 and sticky is true for the OrderListHolder handler, so on registration
        // EventBus at once hands it the last OrderListHolder posted with postSticky, even one
        // posted before this fragment existed. The other handlers in this entry are not sticky and
        // see only events posted while the fragment is registered. BaseOrderListFragment and
        // OrderPaymentListFragment also declare refreshOrderList for LoginEvent, and every
        // registered instance receives each such post.
        addSubscriberInfo(new SimpleSubscriberInfo(AuctionOrderPayDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("queryOrderGetWayEvent", PayWayEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPaySuccessEvent", OrderKey.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("refreshOrderList", LoginEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPayFailedEvent", OrderPayFailedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("orderCheckedListRefreshEvent", OrderListHolder.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("invoiceStatusFlagEvent", EmptyEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("cancleMarginStatusEvent", CancelMarginStatusEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("cancleMarginChoseEvent", CancelMarginChoseEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("cancelCheckEvent", CancelCheckEvent.class, ThreadMode.MAIN),
        }));

        // SocketDataBatchEvent goes to this fragment, to BidAuctionListFragment and to
        // AuctionGoodFragment, all on the main thread, so each registered list handles every
        // batch.
        addSubscriberInfo(new SimpleSubscriberInfo(SocketAuctionListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("socketRefreshListItemEvent", SocketDataBatchEvent.class, ThreadMode.MAIN),
        }));

        // The two-argument constructor leaves the thread mode at POSTING, so onUserCancelRespEvent
        // runs on whichever thread posts the ResultFlag. AccountSafeFragment and SettingFragment
        // get the same event type on the main thread. If a worker thread posts it, this handler
        // runs off the main thread, and any view work in it would need its own hand-off to the
        // main thread.
        addSubscriberInfo(new SimpleSubscriberInfo(CancelUserFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUserCancelRespEvent", ResultFlag.class),
        }));

        // AddressEvent reaches both this activity and AuctionGoodReceiveAddressActivity through
        // methods that are each named addressResetEvent.
        addSubscriberInfo(new SimpleSubscriberInfo(AuctionGoodSendWayAcitivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("closeWayEvent", CloseWayEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("addressResetEvent", AddressEvent.class, ThreadMode.MAIN),
        }));

        // CancelEvent also drives kickClickEvent in DcloudAuctionActivity, so a single post
        // reaches both classes when both are registered.
        addSubscriberInfo(new SimpleSubscriberInfo(RealNameAuthenticationFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onKickEvent", CancelEvent.class, ThreadMode.MAIN),
        }));

        // ItemDetailViewModel, ItemDetailService and AuctionRoomViewModel each declare onEvent for
        // RoomDetailEvent, so one post is delivered to every one of them that is registered at the
        // time.
        addSubscriberInfo(new SimpleSubscriberInfo(ItemDetailViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", RoomDetailEvent.class, ThreadMode.MAIN),
        }));

        // UserInfoTypeEvent and ForceLogoutEvent also drive onSaveInfoSuccess and onSaveInfoFail
        // in DcloudAuctionActivity, so both classes react to the same post when both are
        // registered.
        addSubscriberInfo(new SimpleSubscriberInfo(ModNickFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onModNickSuccess", UserInfoTypeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onModNickFail", ForceLogoutEvent.class, ThreadMode.MAIN),
        }));

        // Although ItemDetailService is not a fragment or activity, its handler is still set to
        // the main thread, so its onEvent body runs there.
        addSubscriberInfo(new SimpleSubscriberInfo(ItemDetailService.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", RoomDetailEvent.class, ThreadMode.MAIN),
        }));

        // This entry repeats SocketAuctionListFragment's one because the index matches exact
        // classes only, and each subscriber class needs its own entry.
        addSubscriberInfo(new SimpleSubscriberInfo(BidAuctionListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("socketRefreshListItemEvent", SocketDataBatchEvent.class, ThreadMode.MAIN),
        }));

        // This entry covers BaseOrderListFragment itself. For a subclass with no entry, EventBus
        // reflects over the subclass and then moves up and queries this class, which adds
        // refreshOrderList.
        addSubscriberInfo(new SimpleSubscriberInfo(BaseOrderListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("refreshOrderList", LoginEvent.class, ThreadMode.MAIN),
        }));

        // Method strings are matched character for character, so the declared method must keep the
        // exact spelling destoryAuctionPollingRunnableEvent. The four-argument overload is not
        // used here; the line break only wraps the three-argument form.
        addSubscriberInfo(new SimpleSubscriberInfo(BaseAuctionListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("deleteAuctionItemEvent", DeleteAuctionItemEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("auctionPollingApiEvent", AuctionPollingApiEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAuctionListRefreshEvent", AuctionListStubTwo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("destoryAuctionPollingRunnableEvent", DestroyAuctionPollingEvent.class,
                ThreadMode.MAIN),
        }));

        // This is one of three ResultFlag subscribers, with CancelUserFragment and
        // SettingFragment; only CancelUserFragment's handler runs on the posting thread.
        addSubscriberInfo(new SimpleSubscriberInfo(AccountSafeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCancelUserEvent", ResultFlag.class, ThreadMode.MAIN),
        }));

        // Each of the eight handlers takes a distinct event type, so EventBus picks the method
        // purely by the class of the posted object; all run on the main thread and none is sticky.
        addSubscriberInfo(new SimpleSubscriberInfo(LoginFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLoginSuccess", OpenEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLoginFail", StatusEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCodeFail", StatusHolder.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCodeSuccess", CodeSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCheckCodeFail", CheckCodeFailEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCheckCodeSuccess", CheckCodeSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRegisterFail", OrderStatusEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRegisterSuccess", ReturnEvent.class, ThreadMode.MAIN),
        }));

        // ResetFragmentStatusEvent is written by its full name, app.event. Both handlers are
        // sticky, so the last sticky post of each type is replayed every time an instance
        // registers, not only the first time.
        addSubscriberInfo(new SimpleSubscriberInfo(AuctionOrderFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("resetCurrentFragmentStatusEvent", app.event.ResetFragmentStatusEvent.class,
                ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("checkAuctionFragment", FragmentState.class, ThreadMode.MAIN, 0, true),
        }));

        // MarginInfoHolder is delivered on the main thread and has no other subscriber in this
        // index.
        addSubscriberInfo(new SimpleSubscriberInfo(MarginManagementAllListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("allMarginRefreshEvent", MarginInfoHolder.class, ThreadMode.MAIN),
        }));

        // TitleEvent is sticky here, so the activity receives the last TitleEvent posted with
        // postSticky when it registers, even if the post happened before the activity started.
        addSubscriberInfo(new SimpleSubscriberInfo(PayResultActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getOrderIdItemIdEvent", TitleEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // updateInvoiceInfo takes InvoiceHolder here and is not sticky;
        // InvoiceInformationSoftFragment's method of the same name takes InvoiceEntEvent and is
        // sticky.
        addSubscriberInfo(new SimpleSubscriberInfo(InvoiceInformationPersonFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateInvoiceInfo", InvoiceHolder.class, ThreadMode.MAIN),
        }));

        // ErrorEvent, HideDialogEvent and SaveEvent are each routed to a separate handler on the
        // main thread.
        addSubscriberInfo(new SimpleSubscriberInfo(WelcomeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onInitErr", ErrorEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("splashAgreementQuit", HideDialogEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("splashAgreementOK", SaveEvent.class, ThreadMode.MAIN),
        }));

        // PayMarginEvent is sticky on the main thread. PaySuccessEvent uses the two-argument form
        // and so runs on the posting thread, while DcloudAuctionActivity receives the same type on
        // the main thread. PaySingleMarginActivity declares the same three handlers in another
        // order; since each takes a different type, the array order does not change delivery.
        addSubscriberInfo(new SimpleSubscriberInfo(PayRoomMarginActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("payMarginBeanRefreshEvent", PayMarginEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onPaySuccessEvent", PaySuccessEvent.class),
            new SubscriberMethodInfo("refreshItemDetail", StopEvent.class, ThreadMode.MAIN),
        }));

        // This fragment has the largest handler set among the fragments. NetworkStateEvent is
        // sticky, so the fragment receives the last posted network state at once when it
        // registers; RoomDetailFragment has the same sticky subscription. StopEvent also reaches
        // both margin payment activities, and ItemKey and SocketDataEvent also reach
        // AuctionGoodFragment and RoomDetailFragment.
        addSubscriberInfo(new SimpleSubscriberInfo(ItemDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNetworkState", NetworkStateEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onGalleryReturn", CoverPosition.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("reBidEvent", ExitEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("refreshItemDetail", StopEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getItemStatus", DetailMapHolder.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("itemDetailRefresh", OrderListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("itemInfoData", AuctionListStubOne.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateDelayViews", CountdownDelayEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMarginBtnClick", ItemKey.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onProxyBidClickEvent", AuctionPriceInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBidClickEvent", AmountEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("bidListApiEvent", BidListApiEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("bidEvent", ParamMapHolder.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("socketMessageRefreshEvent", SocketDataEvent.class, ThreadMode.MAIN),
        }));

        // ShareStubTwo and ShareStubOne are separate types, so EventBus picks onShareSuccess or
        // onShareFail by the class of the posted object.
        addSubscriberInfo(new SimpleSubscriberInfo(ShareDialogFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onShareSuccess", ShareStubTwo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onShareFail", ShareStubOne.class, ThreadMode.MAIN),
        }));

        // This is the second addressResetEvent subscriber for AddressEvent, together with
        // AuctionGoodSendWayAcitivity.
        addSubscriberInfo(new SimpleSubscriberInfo(AuctionGoodReceiveAddressActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("addressResetEvent", AddressEvent.class, ThreadMode.MAIN),
        }));

        // The String.class entry means onEvent receives any String posted on the bus.
        // itemDetailInfoEvent uses BACKGROUND: if ItemIdEvent is posted from the main thread it
        // runs on EventBus's background thread, otherwise on the posting thread, so it is not on
        // the Android main thread when posted from there. onSearchClick takes
        // app.eventbus.detail.EmptyEvent, which is a different class from the app.event.EmptyEvent
        // imported above. marginPayEvent is the only sticky handler in this entry.
        addSubscriberInfo(new SimpleSubscriberInfo(DcloudAuctionActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPaySuccessEvent", PaySuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPayFailedEvent", PayCancelEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("showLoginFragment", BackEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onImageViewerClick", CoverList.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onItemDetailClick", ItemDetailEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRoomDetailClick", RoomEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSectionMoreClick", SectionPosition.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSearchClick", app.eventbus.detail.EmptyEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAuctionEvent", ShowDialogEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onInvoiceEvent", Placeholder.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAuthenticationEvent", ClearEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", String.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("itemDetailInfoEvent", ItemIdEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onCollectionEvent", AuctionCollectionEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSettingClick", VisibilityHolder.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onOpenUserInfo", OpenUserInfoEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onOpenAccountAndSafe", OpenAccountSafeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onOpenCancelUser", OpenCancelUserEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onModNickNameClick", SubmitEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onModPassClick", TimeoutEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onGenderClick", ConfirmEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSaveInfoSuccess", UserInfoTypeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSaveInfoFail", ForceLogoutEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("kickClickEvent", CancelEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("doUnPay", NameHolder.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("toRegisterSuccessEvent", ExtraEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("marginPayEvent", PayRequestEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("getUserInfo", GetUserInfoEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("bidNotAllow", RoomMessage.class, ThreadMode.MAIN),
        }));

        // Only userInfoRefresh is sticky, so it receives the last UserInfoRefreshEvent posted with
        // postSticky when the fragment registers; myPageRefreshEvent receives AuctionCountEvent
        // only while the fragment is registered.
        addSubscriberInfo(new SimpleSubscriberInfo(MySelfPageFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("myPageRefreshEvent", AuctionCountEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("userInfoRefresh", UserInfoRefreshEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // doUnPay here takes TextHolder, while DcloudAuctionActivity's doUnPay takes NameHolder,
        // so the shared name does not make them receive the same posts.
        addSubscriberInfo(new SimpleSubscriberInfo(AuctionOrderDetailActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onInvoiceEvent", InvoiceTypeHolder.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("toOfflinPayEvent", MapParamsEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("doUnPay", TextHolder.class, ThreadMode.MAIN),
        }));

        // The method string RefreshFinishEvent starts with a capital letter and must match the
        // declared method exactly. RoomDetailFragment's handler for the same ReloadEvent is
        // spelled refreshFinishEvent, and changing the case on one side alone breaks that lookup.
        addSubscriberInfo(new SimpleSubscriberInfo(AuctionGoodFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("socketMessageRefreshEvent", SocketDataEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("auctionListDialogShowEvent", DialogData.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onProxyBidClickEvent", StepPriceInfo.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onBidClickEvent", PriceInfo.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("RefreshFinishEvent", ReloadEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("refreshAuctionListEvent", CloseEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("pPIAuctionGoodDetailBeanEvent", GoodDetailEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("socketRefreshListItemEvent", SocketDataBatchEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onMarginBtnClick", ItemKey.class, ThreadMode.MAIN),
        }));

        // NetworkEvent and KickEvent feed onLogoutSuccess and onLogoutFail, and ResultFlag goes to
        // the third of its three subscribers, all on the main thread.
        addSubscriberInfo(new SimpleSubscriberInfo(SettingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLogoutSuccess", NetworkEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLogoutFail", KickEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCancelUserEvent", ResultFlag.class, ThreadMode.MAIN),
        }));

        // This entry mirrors PayRoomMarginActivity: PaySuccessEvent on the posting thread, and
        // PayMarginEvent sticky on the main thread.
        addSubscriberInfo(new SimpleSubscriberInfo(PaySingleMarginActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPaySuccessEvent", PaySuccessEvent.class),
            new SubscriberMethodInfo("payMarginBeanRefreshEvent", PayMarginEvent.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("refreshItemDetail", StopEvent.class, ThreadMode.MAIN),
        }));

        // FragmentStatusEvent is sticky. It is a different type from the ResetFragmentStatusEvent
        // that AuctionOrderFragment handles under the same method name.
        addSubscriberInfo(new SimpleSubscriberInfo(InvoiceInformationFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("resetCurrentFragmentStatusEvent", FragmentStatusEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // AdsaInfoEvent has no other subscriber in this index.
        addSubscriberInfo(new SimpleSubscriberInfo(ContactAddressActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("adsResetEvent", AdsaInfoEvent.class, ThreadMode.MAIN),
        }));

        // DeleteAuctionItemEvent and AuctionListStubTwo also reach BaseAuctionListFragment, so one
        // post updates both kinds of list.
        addSubscriberInfo(new SimpleSubscriberInfo(BaseAuctionCollectionListFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("deleteAuctionItemEvent", DeleteAuctionItemEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onAuctionListRefreshEvent", AuctionListStubTwo.class, ThreadMode.MAIN),
        }));

        // Like the handler in AuctionOrderPayDetailFragment, this one is sticky for
        // OrderListHolder, so both replay the same last sticky post when they register.
        addSubscriberInfo(new SimpleSubscriberInfo(OrderDetailInfoActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("orderCheckedListRefreshEvent", OrderListHolder.class, ThreadMode.MAIN, 0, true),
        }));

        // This entry is keyed to BaseActivity itself; a registered subclass picks up these
        // handlers when EventBus walks up to this class. MarginStatusEvent reaches both
        // MarginBalance here and MarginBalanceEvent in RoomDetailFragment. Both method strings
        // begin with a capital letter, and the declared methods must keep that spelling.
        addSubscriberInfo(new SimpleSubscriberInfo(BaseActivity.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("showWebBrowserFragment", ShareLink.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("showWebAuctionRule", AuctionRuleEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("openCommissionedFragEvent", CommissionEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("showAgreement", AgreementClickEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("showPriceStep", RetryEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("internalServer", InternalServerEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("showPrivacy", PrivacyClickEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onLoginKick", DismissEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onFailedMsg", ErrorMessageEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("showMarginDialog", MarginPayEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("MarginBalance", MarginStatusEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onSysErr", ErrorUrlEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onClickImageSection", SectionEvent.class, ThreadMode.MAIN),
        }));

        // This is the third onEvent subscriber for RoomDetailEvent, after ItemDetailViewModel and
        // ItemDetailService.
        addSubscriberInfo(new SimpleSubscriberInfo(AuctionRoomViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", RoomDetailEvent.class, ThreadMode.MAIN),
        }));

        // RequestParamsEvent is sticky, so initWebView receives the last posted parameters as soon
        // as the fragment registers.
        addSubscriberInfo(new SimpleSubscriberInfo(OfflinePayFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("initWebView", RequestParamsEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // InvoiceEntEvent is sticky, so this updateInvoiceInfo sees the last posted value on
        // registration, unlike the non-sticky one in the person fragment.
        addSubscriberInfo(new SimpleSubscriberInfo(InvoiceInformationSoftFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("updateInvoiceInfo", InvoiceEntEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // Only onCheckOrder2PayEvent is sticky. refreshOrderList shares LoginEvent with the other
        // two order-list subscribers.
        addSubscriberInfo(new SimpleSubscriberInfo(OrderPaymentListFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("refreshOrderList", LoginEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("orderPaymentListRefreshEvent", PaymentItemListHolder.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("orderPaymentItemRefreshEvent", PaymentItemHolder.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("orderPaymentItemAdapterRefreshEvent", OrderItemHolder.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onCheckOrder2PayEvent", ItemRoomEvent.class, ThreadMode.MAIN, 0, true),
        }));

        // NetworkStateEvent is sticky here, as in ItemDetailFragment. CloseEvent, ReloadEvent,
        // ItemKey and SocketDataEvent also reach AuctionGoodFragment, so a single post refreshes
        // both screens when both are registered.
        addSubscriberInfo(new SimpleSubscriberInfo(RoomDetailFragment.class, true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onNetworkState", NetworkStateEvent.class, ThreadMode.MAIN, 0, true),
                new SubscriberMethodInfo("refreshAuctionListEvent", CloseEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("MarginBalanceEvent", MarginStatusEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("refreshCheckStatus", RefreshEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("pollingAPI", ResumeEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("refreshFinishEvent", ReloadEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("refreshStartEvent", ShowLoadingEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("setItemListAdapter", ArrayEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("refreshEndTimeEvent", EndTimeRoomEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onMarginBtnClick", ItemKey.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("socketMessageRefreshEvent", SocketDataEvent.class, ThreadMode.MAIN),
        }));

        // LoadEvent and ErrorKickEvent are each routed to one handler, on the main thread.
        addSubscriberInfo(new SimpleSubscriberInfo(ModPassFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onModPassSuccess", LoadEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onModPassFail", ErrorKickEvent.class, ThreadMode.MAIN),
        }));

        // LogisticIdEvent has no other subscriber in this index.
        addSubscriberInfo(new SimpleSubscriberInfo(LogisticsInfoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("logisticInfoFragment", LogisticIdEvent.class, ThreadMode.MAIN),
        }));
    }

    /**
     * Casts to AbstractSubscriberInfo to read getSubscriberClass, so a SubscriberInfo that does
     * not extend it throws ClassCastException here. Because the method is public, code outside the
     * static block can add entries or replace one for a class already present.
     */
    public static void addSubscriberInfo(SubscriberInfo subscriberInfo) {
        subscriberInfoByClass.put(((AbstractSubscriberInfo)subscriberInfo).getSubscriberClass(), ((AbstractSubscriberInfo)subscriberInfo));
    }

    /**
     * EventBus's subscriber method finder calls this for each class in a registering object's
     * hierarchy, once an instance of this index has been given to the builder's addIndex.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = ((SubscriberInfo) subscriberInfoByClass.get(subscriberClass));
        // A missing key yields null from get, and this method then returns null as well; EventBus
        // then finds that class's handlers by reflection instead.
        if(info != null) {
            return info;
        }
        return null;
    }
}
