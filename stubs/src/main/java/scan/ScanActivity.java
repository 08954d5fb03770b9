package scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for the camera code scanner: the user types the code text, and "确定" returns it as
 * the String extra data_return with RESULT_OK.
 */
public class ScanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText codeText = new EditText(this);
        codeText.setHint("请输入码内容");
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("data_return", codeText.getText().toString()));
            finish();
        });
        layout.addView(codeText);
        layout.addView(ok);
        setContentView(layout);
    }
}
