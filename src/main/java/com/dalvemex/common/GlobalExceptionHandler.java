/*
 * Catches uncaught exceptions, turns each crash into a text report and offers to email it.
 * uncaughtException writes a header, addInformation appends the package name, the stack trace and
 * device and firmware fields from Build, and sendErrorMail shows a dialog on a thread of its own.
 * Report opens an email intent carrying the report, a subject, the mail_id recipient and today's
 * log file, then kills the process; Cancel exits it.
 */
package com.dalvemex.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;

import com.dalvemex.R;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GlobalExceptionHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Context used for package info, string resources, the dialog and starting the mail intent.
     */
    Context activity;
    String LINE_SEPARATOR = "\n";
    Thread.UncaughtExceptionHandler handler;

    public GlobalExceptionHandler(Context context) {
        activity = context;
        handler = Thread.getDefaultUncaughtExceptionHandler();
    }

    private void addInformation(StringBuilder message, Throwable ex) {
        try {
            PackageManager pm = activity.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(activity.getPackageName(), 0);
            // Only the package name is appended, despite the version wording in the fallback text.
            message.append("Package: ").append(pi.packageName).append('\n');
        } catch (Exception e) {
            message.append("Could not get Version information for ").append(activity.getPackageName());
        }

        StringWriter stackTrace = new StringWriter();
        // printStackTrace writes the whole chain, including each "Caused by" section.
        ex.printStackTrace(new PrintWriter(stackTrace));
        message.append("************ CAUSE OF ERROR ************\n\n");
        message.append('\n').append('\n');
        message.append("Stack:\n");
        message.append(stackTrace.toString());
        try {
            stackTrace.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        message.append("\n************ DEVICE INFORMATION ***********\n");
        message.append("Brand: ");
        message.append(Build.BRAND);
        message.append(LINE_SEPARATOR);
        message.append("Device: ");
        message.append(Build.DEVICE);
        message.append(LINE_SEPARATOR);
        message.append("Model: ");
        message.append(Build.MODEL);
        message.append(LINE_SEPARATOR);
        message.append("Id: ");
        message.append(Build.ID);
        message.append(LINE_SEPARATOR);
        message.append("Product: ");
        message.append(Build.PRODUCT);
        message.append(LINE_SEPARATOR);
        message.append("Board: ");
        message.append(Build.BOARD);
        message.append(LINE_SEPARATOR);
        message.append("Host: ");
        message.append(Build.HOST);
        message.append(LINE_SEPARATOR);
        message.append("Type: ");
        message.append(Build.TYPE);
        message.append(LINE_SEPARATOR);
        message.append("\n************ FIRMWARE ************\n");
        message.append("Release/Android Version: ");
        message.append(Build.VERSION.RELEASE);
        message.append(LINE_SEPARATOR);
        message.append("Incremental: ");
        message.append(Build.VERSION.INCREMENTAL);
        message.append(LINE_SEPARATOR);

    }


    public void uncaughtException(Thread t, Throwable e) {
        try {
            StringBuilder report = new StringBuilder();
            // Date.toString gives the crash time in the device's default time zone.
            report.append("Error Report collected on : ").append(new Date()).append('\n').append('\n');
            report.append("Informations :").append('\n');
            addInformation(report, e);
            report.append('\n');
            report.append("**** End of current Report ***");
            sendErrorMail(report, t, e);
        } catch (Throwable ex) {
        }
    }

    public void sendErrorMail(final StringBuilder errorContent, Thread t, Throwable e) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        new Thread() {
            public void run() {
                // Looper.prepare gives this new thread a message queue so the dialog can show and
                // receive clicks; Looper.loop at the end keeps the thread serving it.
                Looper.prepare();
                builder.setTitle("Sorry...!");
                builder.create();
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Exits the whole process with status 0.
                        System.exit(0);
                    }
                });
                builder.setPositiveButton("Report", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int whichButton) {
                        final Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        final String subject = activity.getResources().getString(R.string.app_name) + " App crashed! Fix it!";

                        final StringBuilder body = new StringBuilder("Error Found");
                        body.append('\n').append('\n');
                        body.append(errorContent).append('\n').append('\n');
                        // The message/rfc822 type asks Android for apps that handle email.
                        sendIntent.setType("message/rfc822");
                        sendIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{activity.getResources().getString(R.string.mail_id)});
                        sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, body.toString());
                        sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
                        sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + getLogFilePath()));
                        activity.startActivity(sendIntent);
                        // The process is killed right after handing the mail to another app.
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                });
                builder.setMessage("Your application has crashed.Kindly help to report developers.\nKill/close the application first to reuse after reporting/cancel.");
                builder.show();
                Looper.loop();
            }
        }.start();
    }

    /**
     * Rebuilds the path of today's log as ApplicationGlobal names it, without creating folders or
     * checking the file exists, and prints it to logcat under "temp".
     */
    private String getLogFilePath() {
        String lastFile;
        try {

            File Logs = new File(Environment.getExternalStorageDirectory() + "/Android/Data/com.dalvemex/" + activity .getResources().getString(R.string.log_file_name) + "/Logs");
            // Same date pattern as the log files written by ApplicationGlobal
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd_MM_yyyy");
            String date = dateFormat.format(new Date());
            date += ".txt";
            lastFile = Logs.getAbsolutePath() + "/" + date;
            Log.e("temp", lastFile);
        } catch (Exception error) {

            lastFile = "currendate";
        }
        return lastFile;
    }
}
