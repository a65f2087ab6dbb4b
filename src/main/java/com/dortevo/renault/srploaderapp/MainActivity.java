/*
 * Screen that takes a user id, pin, server value B and an order id, and calls the SRP wrappers to
 * show a salt, verifier, client value A and a proof. The build button runs enrollment, A
 * generation and proof generation in that order. The enrollment salt is written into the salt
 * field and read back, so the proof is built from what the field shows. The refresh icon
 * recomputes only the proof from whatever the fields hold, which lets a pasted salt or B be used.
 * The copy and paste icons move field text through the ClipboardManager that onCreate stores.
 */
package com.dortevo.renault.srploaderapp;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import unnamed.BaseActivity;

public class MainActivity extends BaseActivity {

    AppCompatEditText userIdInput;
    AutoCompleteTextView orderIdInput;
    AppCompatEditText pinInput;
    AppCompatEditText saltInput;
    AppCompatEditText keyInput;
    AppCompatTextView aValueView;
    AppCompatTextView proofView;
    AppCompatTextView verifierView;
    AppCompatImageView proofRefreshIcon ;
    static int smallBufferSize = 20;
    /**
     * Upper bound on the byte count of B that the build button accepts; a 513-byte B shows an
     * error toast and nothing is computed.
     */
    static int maxBLength = 512;
    static int mediumBufferSize = 64;
    /**
     * Default order text put into the order field at startup; the user can overwrite it or pick
     * another entry from the suggestion list.
     */
    String order = "AIVCTESTRLT000119/RLU/Lock";



    /**
     * Assigned in onCreate; copyToClipboard and pasteFromClipboard dereference it, so they rely on
     * onCreate having run first.
     */
    ClipboardManager clipboardManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        userIdInput = (AppCompatEditText) findViewById(R.id.edUser);
        pinInput = (AppCompatEditText) findViewById(R.id.edPswd);
        aValueView = (AppCompatTextView) findViewById(R.id.tvA);
        orderIdInput = (AutoCompleteTextView) findViewById(R.id.orderId);
        keyInput = (AppCompatEditText) findViewById(R.id.edKey);
        saltInput = (AppCompatEditText) findViewById(R.id.edSalt);
        proofView = (AppCompatTextView) findViewById(R.id.tvProof);
        verifierView = (AppCompatTextView) findViewById(R.id.tvVerifier);
        proofRefreshIcon = (AppCompatImageView) findViewById(R.id.idProofRefresh);
        AppCompatButton btnBuild = (AppCompatButton) findViewById(R.id.btnBuild);

        btnBuild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard so the results are visible; getCurrentFocus returns null
                // when no view has focus, hence the check before asking for its window token.
                View view = MainActivity.this.getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                String usr = userIdInput.getText().toString();
                String pass = pinInput.getText().toString();
                String B = keyInput.getText().toString();
                // Checks run in a fixed order: id and pin non-empty, then B non-empty, then B
                // within maxBLength. Each failure shows its own toast and returns before any
                // native call.
                if (!TextUtils.isEmpty(userIdInput.getText()) && !TextUtils.isEmpty(pinInput.getText())) {
                    if (!TextUtils.isEmpty(B)) {
                        // getBytes uses the platform default charset, so a multi-byte character
                        // counts more than once toward the 512 limit.
                        if(B.getBytes().length > maxBLength) {
                            Toast.makeText(MainActivity.this,"Error,incorrect B length!",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        else {
                            SrpModuleAPI srpLibrary = new SrpModuleAPI();
                            String orderId = orderIdInput.getText().toString();
                            // The returned array is read with index 0 as the salt and index 1 as
                            // the verifier.
                            String[] enrollSaltverifier = srpLibrary.JAVA_SRPenrollJNI(usr, pass);
                            String result = "Salt:\n" + enrollSaltverifier[0] + "\n\n";
                            saltInput.setText(enrollSaltverifier[0]);
                            String summary = result + "Verifier:\n";
                            summary = summary + enrollSaltverifier[1] + "\n\n";
                            int saltLength = enrollSaltverifier[0].length();
                            int verifiereLength = enrollSaltverifier[1].length();
                            verifierView.setText(enrollSaltverifier[1]);
                            // The salt is read back from the field it was just written to, so the
                            // proof uses exactly the field's text.
                            String salt = saltInput.getText().toString();
                            // A is generated without any of the inputs and is only displayed; it
                            // is not passed to the proof call below.
                            String A = srpLibrary.JAVA_SRPgenAJNI();
                            aValueView.setText(A);
                            // Arguments are passed in the order salt, B, order id, user id, pin.
                            String proof = srpLibrary.JAVA_SRPgenProofJNI(salt, B, orderId, usr, pass);
                            proofView.setText(proof);
                            int proofLength = proof.length();
                            keyInput.setText(B);
                            return;
                        }
                    } else {
                        Toast.makeText(MainActivity.this, "Error,B is not defined!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    Toast.makeText(MainActivity.this, "Missing ID or Pin!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Suggestions for the order field come from a string array resource; the same adapter
        // serves typing, the touch listener and the dropdown icon.
        String[] orders = getResources().getStringArray(R.array.remote_order_list);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,android.R.layout.simple_dropdown_item_1line,orders);
        orderIdInput.setAdapter(adapter);
        orderIdInput.setText(order);
        orderIdInput.setThreshold(1);//will start working from first character
        orderIdInput.setAdapter(adapter);//setting the adapter data into the AutoCompleteTextView
        orderIdInput.setOnTouchListener(new View.OnTouchListener(){

            public boolean onTouch(View v, MotionEvent event) {

                // Filtering with null clears any filter left by typing, so the dropdown shows the
                // full list. Returning false lets the field still handle the touch itself, for
                // example to take focus and place the cursor.
                ArrayAdapter<String> adapter = (ArrayAdapter<String>) orderIdInput.getAdapter();
                adapter.getFilter().filter(null);

                orderIdInput.showDropDown();
                return false;
            }
        });

        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);


        final AppCompatImageView idProofCopy = (AppCompatImageView) findViewById(R.id.idProofCopy);
        final AppCompatImageView idCSaltCopy = (AppCompatImageView) findViewById(R.id.idCSaltopy);
        final AppCompatImageView idCSaltPaste = (AppCompatImageView) findViewById(R.id.idCSaltPaste);
        final AppCompatImageView idCBCopy = (AppCompatImageView) findViewById(R.id.idCBCopy);
        final AppCompatImageView idBPaste = (AppCompatImageView) findViewById(R.id.idBPaste);
        final AppCompatImageView idACopy = (AppCompatImageView) findViewById(R.id.idACopy);
        final AppCompatImageView idVerifierCopy = (AppCompatImageView) findViewById(R.id.idVerifierCopy);


        idProofCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard("Proof", proofView.getText().toString());
            }
        });

        idCSaltCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               copyToClipboard("Salt", saltInput.getText().toString());
            }
        });

        idCSaltPaste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pasteFromClipboard returns an empty string when there is no plain-text clip, so
                // pasting then clears the salt field.
                String text = pasteFromClipboard();
                saltInput.setText(text);

            }
        });

        idCBCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard("B", keyInput.getText().toString());
            }
        });

        idBPaste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = pasteFromClipboard();
                // Same as the salt paste: with no plain-text clip the B field is cleared.
                keyInput.setText(text);

            }
        });

        idACopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard("A", aValueView.getText().toString());
            }
        });

        idVerifierCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard("A", verifierView.getText().toString());
            }
        });
        proofRefreshIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only id and pin are checked here. B and the salt go to the proof call as the
                // fields hold them, without the empty or length checks of the build button, and no
                // enrollment or A generation is run.
                if (!TextUtils.isEmpty(userIdInput.getText()) && !TextUtils.isEmpty(pinInput.getText())) {
                    SrpModuleAPI srpLibrary = new SrpModuleAPI();
                    String orderId = orderIdInput.getText().toString();
                    String proof = srpLibrary.JAVA_SRPgenProofJNI(saltInput.getText().toString(), keyInput.getText().toString(), orderId, userIdInput.getText().toString(), pinInput.getText().toString());
                    proofView.setText(proof);
                } else {
                    Toast.makeText(MainActivity.this, "Missing ID or Pin!", Toast.LENGTH_SHORT).show();
                }

            }
        });

        AppCompatImageView ivDropdown = (AppCompatImageView) findViewById(R.id.ivDropdown);

        ivDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reset-and-show as the order field's touch listener, so the full list opens
                // however the field was last filtered.
                ArrayAdapter<String> adapter = (ArrayAdapter<String>) orderIdInput.getAdapter();
                adapter.getFilter().filter(null);

                orderIdInput.showDropDown();
            }
        });
    }
    /**
     * Wraps the text in a plain-text clip labelled with name, replaces the primary clip with it,
     * and confirms with a toast.
     */
    final void copyToClipboard(String name, String text ) {
        ClipData clip = ClipData.newPlainText(name, text );
        clipboardManager.setPrimaryClip(clip);
        Toast.makeText(MainActivity.this, "Copy to clipboard", Toast.LENGTH_SHORT).show();
    }

    final String pasteFromClipboard() {
        String text = "";
        // Reads only when a primary clip exists and its description declares plain text; otherwise
        // the empty string is returned. Only the first item of the clip is used.
        if (clipboardManager.hasPrimaryClip() &&
                clipboardManager.getPrimaryClipDescription().hasMimeType(
                        ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            // Get the item.
            ClipData.Item item = clipboardManager.getPrimaryClip().getItemAt(0);
            if (item != null) {
               text = item.getText().toString();
            }
        }
        return text;
    }
}
