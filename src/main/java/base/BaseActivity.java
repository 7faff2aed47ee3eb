package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screens' base: a screen sets up its toolbar with a title and, if asked, a home button.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public void setupToolbar(int title, boolean showHome) {
        setTitle(title);
    }
}
