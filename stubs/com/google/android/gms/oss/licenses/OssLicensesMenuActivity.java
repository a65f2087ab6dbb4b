/*
 * Stand-in for play-services-oss-licenses' OssLicensesMenuActivity, which is not served: the screen
 * that lists the open-source libraries the app ships with. Like the library it reads the licence
 * index the build plug-in writes (res/raw/third_party_license_metadata, lines "offset:length name")
 * and shows the library names under the title set with setActivityTitle; a tap shows that
 * library's licence text (res/raw/third_party_licenses at offset/length).
 */
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class OssLicensesMenuActivity extends AppCompatActivity {

    private static String activityTitle;

    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    /** One line of the index: where a library's licence text lies. */
    private static final class Entry {
        final String name;
        final int offset;
        final int length;

        Entry(String name, int offset, int length) {
            this.name = name;
            this.offset = offset;
            this.length = length;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    private final List<Entry> entries = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityTitle != null) {
            setTitle(activityTitle);
        }
        for (String line : readRaw("third_party_license_metadata").split("\n")) {
            int space = line.indexOf(' ');
            int colon = line.indexOf(':');
            if (space > colon && colon > 0) {
                entries.add(new Entry(line.substring(space + 1).trim(),
                        Integer.parseInt(line.substring(0, colon)), Integer.parseInt(line.substring(colon + 1, space))));
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, entries));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Entry entry = entries.get(position);
            String all = readRaw("third_party_licenses");
            String text = entry.offset + entry.length <= all.length() ? all.substring(entry.offset, entry.offset + entry.length) : "";
            // The licence opens in a dialog; the library opens it on a separate licence screen
            // instead.
            new AlertDialog.Builder(this).setTitle(entry.name).setMessage(text).show();
        });
        setContentView(list);
    }

    private String readRaw(String name) {
        int id = getResources().getIdentifier(name, "raw", getPackageName());
        if (id == 0) {
            return "";
        }
        try (InputStream in = getResources().openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
