/*
 * Bottom sheet that lists user types in a vertical RecyclerView, built from two parallel
 * string-array resources holding names and ids. create() pairs the name and id at each index into
 * an unselected SelectableLabel and hands the resulting list to a UserTypeAdapter.
 */
package com.welneren.layoutindex.views.dailogs;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welneren.layoutindex.R;
import com.welneren.layoutindex.views.adapters.UserTypeAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.LabelBase;
import unnamed.SelectableLabel;

public class UserTypeBottomSheetDialog extends BottomSheetDialog {

    @BindView(R.id.rv_user_type)
    RecyclerView rv_user_type;
    private String[] userTypeNames;
    private String[] userTypeIds;
    private ArrayList<String> userTypeNameList;
    List<SelectableLabel> userTypes;

    @OnClick
    public void onClickCancel(View view) {
        dismiss();
    }

    private UserTypeAdapter adapter;

    private Context context;

    public UserTypeBottomSheetDialog(Context context) {
        super(context);
        this.context = context;
        create();
    }

    @Override
    public void create() {
        View view = getLayoutInflater().inflate(R.layout.dialog_add_user_type, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(context);
        rv_user_type.setLayoutManager(horizontalLayoutManager);
        // Starts empty; the real items are supplied by setItems() once the adapter is attached
        // below.
        adapter = new UserTypeAdapter(context, new ArrayList<>());


        userTypeNames = context.getResources().getStringArray(R.array.user_type);
        // Indexed alongside userTypeNames, so it needs at least as many entries, or the loop
        // throws ArrayIndexOutOfBoundsException.
        userTypeIds = context.getResources().getStringArray(R.array.user_type_id);
        userTypeNameList = new ArrayList<>(Arrays.asList(userTypeNames));


        // the first entry of the resource arrays is skipped
        userTypes = new ArrayList<>();
        // Example: names {A, B, C} with ids {a, b, c} yield labels (b, B) and (c, C); a one-entry
        // array yields an empty list.
        for (int i = 0; i < userTypeNameList.size(); i++) {
            if(i!=0)
            userTypes.add(new SelectableLabel(new LabelBase(userTypeIds[i], userTypeNames[i]), false));
        }

        rv_user_type.setAdapter(adapter);
        adapter.setItems(userTypes);
    }
}
