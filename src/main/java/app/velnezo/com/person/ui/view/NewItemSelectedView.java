/*
 * A compound form row that inflates a layout with a name label, a value shown in both a TextView
 * and an EditText, and an arrow. XML attributes are read into value, name and hint first, then
 * initView inflates the layout and copies them into the child views, so initAttr has to run before
 * initView. The setters update both the stored field and the views, while the emptiness checks
 * read the views' current text rather than the fields.
 */
package app.velnezo.com.person.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;

public class NewItemSelectedView extends RelativeLayout{
    private String value;
    private String name;
    private String hint;
    private Context context;
    public TextView tv_name,tv_value,tv_arrow;
    public EditText et_value;

    public NewItemSelectedView(Context context) {
        this(context,null);
    }

    public NewItemSelectedView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Both shorter constructors end up here, and defStyleRes is always passed as 0.
     */
    public NewItemSelectedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initAttr(attrs,defStyleAttr,0);
        initView();
    }

    private void initAttr(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray=context.getTheme().obtainStyledAttributes(attrs,R.styleable.NewItemSelectedView,defStyleAttr,defStyleRes);
        // getIndexCount covers only attributes that were actually set, so any unset one leaves its
        // field null and initView skips it.
        for(int i=0,n=typedArray.getIndexCount();i<n;i++){
            int index=typedArray.getIndex(i);
            switch (index){
                case 0:
                    value=typedArray.getString(index);
                    break;
                case 1:
                    name=typedArray.getString(index);
                    break;
                case 2:
                    hint=typedArray.getString(index);
            }
        }
        // Recycling returns the array to a shared pool, so it must not be read after this line.
        typedArray.recycle();
    }
    public void initView(){
        // Passing this as the root attaches the inflated children to this layout, which is why
        // findViewById on the returned view finds them.
        View view=View.inflate(context, R.layout.new_item_selectet,this);
        tv_name=(TextView)view.findViewById(R.id.tv_name);
        tv_value=(TextView)view.findViewById(R.id.tv_value);
        et_value=(EditText)view.findViewById(R.id.et_value);
        tv_arrow=(TextView)view.findViewById(R.id.tv_arrow);
      if(name!=null){
          tv_name.setText(name);
      }
      if(value!=null) {
          tv_value.setText(value);
          et_value.setText(value);
      }
      if(hint!=null){
          tv_value.setHint(hint);
          et_value.setHint(hint);
      }
    }

    public TextView getTv_value() {
        return tv_value;
    }

    public EditText getEt_value() {
        return et_value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        if(name!=null){
            tv_name.setText(name);
        }
    }

    public String getValue() {
        return value;
    }

    /**
     * A null is stored but leaves the old text in both views. Text the user types is not copied
     * back here, so getValue returns only the last set value.
     */
    public void setValue(String value) {
        this.value = value;
        if(value!=null) {
            tv_value.setText(value);
            et_value.setText(value);
        }
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
        if(hint!=null) {
            tv_value.setHint(hint);
            et_value.setHint(hint);
        }
    }
    /**
     * Trimming makes whitespace-only text count as empty, so "  " gives true.
     */
    public boolean isNullValue(){
        return TextUtils.isEmpty(tv_value.getText().toString().trim());
    }
    public boolean isETNullValue(){
        return TextUtils.isEmpty(et_value.getText().toString().trim());
    }
}
