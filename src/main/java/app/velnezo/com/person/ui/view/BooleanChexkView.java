/*
 * A yes/no picker made of two check boxes beside a label, with the choice kept as an int status
 * where 1 means yes and 0 means no. The constructor reads the label and starting status from XML
 * attributes, then inflates the layout and shows them. Both click listeners and setStatus go
 * through changestatus, the only place that sets the boxes' checked flags. Any status other than 0
 * or 1 leaves both boxes unchecked.
 */
package app.velnezo.com.person.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;

/**
 * 是非选择框
 *
 */
public class BooleanChexkView extends RelativeLayout {
    private String name;
    /**
     * Defaults to 0, so with no status attribute the no box starts checked.
     */
    private int status;
    private CheckBox check_yes, check_no;
    private TextView tv_name;
    private Context context;


    public BooleanChexkView(Context context) {
        this(context, null);
    }

    public BooleanChexkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BooleanChexkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Attributes must be read first, because initView copies name and status into the views.
        initAttr(attrs, defStyleAttr, 0);
        initView();

    }


    private void initAttr(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BooleanChexkView, defStyleAttr, defStyleRes);
        int N = typedArray.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = typedArray.getIndex(i);
            // Cases are positions within the BooleanChexkView styleable array: position 0 gives
            // the label and 1 the status.
            switch (attr) {
                case 0:
                    name = typedArray.getString(attr);
                    break;
                case 1:
                    status = typedArray.getInteger(attr, 0);
                    break;
            }

        }
        // The array goes back to the system here and must not be read afterwards.
        typedArray.recycle();
    }

    public void initView() {
        View view = View.inflate(context, R.layout.item_boolean_check_view, this);

        tv_name = (TextView) view.findViewById(R.id.tv_name);
        check_yes = (CheckBox) view.findViewById(R.id.check_yes);
        check_no = (CheckBox) view.findViewById(R.id.check_no);

        if (name != null) {
            tv_name.setText(name);
        }
        changestatus();
        check_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click has already toggled the box itself; re-applying status means a second
                // click on yes leaves it checked, so the pair acts like radio buttons.
                status = 1;
                changestatus();
            }
        });

        check_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = 0;
                changestatus();
            }
        });
    }

    private void changestatus() {
        check_yes.setChecked(status == 1);
        check_no.setChecked(status == 0);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        changestatus();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        if (name != null) {
            tv_name.setText(name);
        }
    }
}
