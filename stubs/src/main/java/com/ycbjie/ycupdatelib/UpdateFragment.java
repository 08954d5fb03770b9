package com.ycbjie.ycupdatelib;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;

/**
 * Stand-in for the update library's dialog: shows the update text, and "立即更新" opens the
 * download address in the browser. It cannot be cancelled when the update is forced.
 */
public class UpdateFragment extends DialogFragment {

    public static void showFragment(FragmentActivity activity, boolean force, String url,
                                    String apkName, String desc, String packageName) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("desc", desc);
        UpdateFragment fragment = new UpdateFragment();
        fragment.setArguments(args);
        fragment.setCancelable(!force);
        fragment.show(activity.getSupportFragmentManager(), "UpdateFragment");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String url = getArguments().getString("url");
        return new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getString("desc"))
                .setPositiveButton("立即更新", (dialog, which) ->
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))))
                .create();
    }
}
