/*
 * Loads the signed-in user's purchases with one status and shows them in an expandable list.
 * onCreateView binds the list and calls init, which takes the host BaseActivity for its API
 * service, session, token and progress UI and sends the request. On success onPurchasesLoaded
 * turns each purchase into a group row with detail rows beneath it.
 */
package com.welneren.layoutindex.views.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.activities.BaseActivity;
import com.welneren.layoutindex.views.activities.PurchaseDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AuthRequestService;
import unnamed.OrderListRequest;
import unnamed.BookingListResponse;
import unnamed.BaseFragment;
import unnamed.UserPurchasesResponse;

public class PurchasesFragment extends BaseFragment {
    int page = 1;
    BaseActivity activity;
    @BindView(R.id.exp_list)
    ExpandableListView rvPurchasesList;
    private View rootView;
    private Context context;
    private AuthRequestService service;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_purchases, container, false);
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    private void init() {
        // The host must be a BaseActivity; any other activity throws ClassCastException here.
        activity = (BaseActivity) context;
        service = new AuthRequestService(getActivity(), activity.apiService);
        loadPurchases();
    }

    private void loadPurchases() {
        OrderListRequest request = new OrderListRequest();
        request.userKey = activity.sessionManager.getUser().getKey();
        request.orderBy =  "id DESC";
        // page starts at 1 and nothing here changes it, so only the first page is requested;
        // status and order are sent as fixed strings.
        request.page = String.valueOf(page);
        request.status = "4";

        activity.showProgress();
        service.getPurchaseList(activity.userToken,
                request, new AuthRequestService.Callbacks.DetailCallback() {
                    @Override
                    public void onSuccess(BookingListResponse response) {
                        onPurchasesLoaded(response);
                        activity.hideProgress();
                    }

                    @Override
                    public void onError(String message, int errorCode) {
                        activity.hideProgress();
                        activity.showShortToast(message);
                    }
                });
    }

    /**
     * One group a purchase (title, date and time), its venue, seats and amount below it, as
     * PurchasesActivity lists them; a tap on those opens the purchase's details.
     */
    private void onPurchasesLoaded(final BookingListResponse response) {
        List<Map<String, String>> groups = new ArrayList<>();
        List<List<Map<String, String>>> children = new ArrayList<>();
        // groups and children grow in step with response.getData(), so group index g maps back to
        // the g-th purchase in the click listener.
        for (UserPurchasesResponse.PurchaseData.Purchase purchase : response.getData()) {
            // For a date D and a time T, the group's second line reads "D | T".
            groups.add(row(purchase.getEventTitle(), purchase.getEventDate() + " | " + purchase.getEventTime()));
            List<Map<String, String>> rows = new ArrayList<>();
            rows.add(row("Venue", purchase.getEventVenue()));
            rows.add(row("Seats", String.valueOf(purchase.getSeatCount())));
            rows.add(row("Amount", purchase.getAmount()));
            children.add(rows);
        }
        // Both levels use the same keys: label and value fill the two text views named in each int
        // array, in that order.
        String[] keys = {"label", "value"};
        rvPurchasesList.setAdapter(new SimpleExpandableListAdapter(context,
                groups, R.layout.item_view_purchases_list, keys, new int[]{R.id.txt_event_name, R.id.txt_event_date_time},
                children, R.layout.view_purchase, keys, new int[]{R.id.txt_label, R.id.txt_data}));
        // Returning true consumes the child click; tapping a group still expands and collapses it.
        rvPurchasesList.setOnChildClickListener((parent, v, group, child, id) -> {
            PurchaseDetailsActivity.start(context, response.getData().get(group).getRefNumber());
            return true;
        });
    }

    /**
     * These keys must match the keys array used by the adapter in onPurchasesLoaded.
     */
    private static Map<String, String> row(String label, String value) {
        Map<String, String> row = new HashMap<>();
        row.put("label", label);
        row.put("value", value);
        return row;
    }
}
