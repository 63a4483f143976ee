/*
 * Collects an id and a name from two text fields, lets the user pick an image, and sends a POST
 * request to a server through Volley. The image path starts at the chooser launched in onClick and
 * returns through onActivityResult. There the picked bitmap is scaled by resizeBitmap, turned into
 * Base64 text by encodeBitmap, and kept in encodedImage. The add path builds an AddUserRequest
 * whose response and error listeners both receive the progress dialog, then sends it on a queue
 * made just for that click. onCreate must run first, because it binds the views and registers this
 * activity as their click listener.
 */
package in.dorriza.www.polytrontvremotecontrol;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.AddUserErrorListener;
import app.listeners.AddUserRequest;
import app.listeners.AddUserResponseListener;
import app.text.unpack.PackedStringReader;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class AddUser extends AppCompatActivity implements View.OnClickListener {
    //Initializing variables
    public EditText idInput;
    public EditText nameInput;
    public Button addButton;
    public Button imageButton;

    public ImageView photoView;
    public Bitmap bitmap;

    /**
     * Tag that ties the chooser launched in onClick to the result checked in onActivityResult;
     * results that carry any other code are ignored there.
     */
    public int requestCode = 1;
    /**
     * Base64 JPEG of the last picked image; it stays null until a pick succeeds.
     */
    public String encodedImage;

    //Overriding onClick method
    @Override
    public void onClick(View v) {
        //On clicking add button
        if (v == addButton) {
            //Showing Progress Dialog Box
            ProgressDialog progressDialog = ProgressDialog.show(this, PackedStringReader.decode(5), PackedStringReader.decode(6), false, false);

            //Assigning respective fields
            String polyTronId = idInput.getText().toString().trim();
            String userName = nameInput.getText().toString().trim();
            String appName = getApplicationContext().getPackageName();
            Log.e(PackedStringReader.decode(7), PackedStringReader.decode(8) + encodedImage);

            //Requesting addUserRequest
            AddUserRequest addUserRequest = new AddUserRequest(this, Request.Method.POST, PackedStringReader.decode(9), new AddUserResponseListener(this, progressDialog), new AddUserErrorListener(this, progressDialog), polyTronId, appName, userName);
            // The first attempt waits 10000 ms and there is one retry; with multiplier 1.0 the
            // retry's timeout grows to 10000 + 10000 × 1.0 = 20000 ms.
            addUserRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));

            // Set up the network to use HttpURLConnection as the HTTP client.
            BasicNetwork network = new BasicNetwork(new HurlStack());

            // Instantiate the cache
            File cacheDir = new File(getCacheDir(), "volley");

            // Files go under a volley folder in the app's cache directory; each click builds a new
            // cache object over that same folder.
            DiskBasedCache cache = new DiskBasedCache(cacheDir);

            // Instantiate the RequestQueue with the cache and network; it serves this one request
            // and stops, with its dispatcher threads, once the request has finished.
            final RequestQueue queue = new RequestQueue(cache, network);
            queue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
                @Override
                public void onRequestFinished(Request<Object> request) {
                    queue.stop();
                }
            });

            // Start the queue
            queue.start();

            // Adding the addUserRequest to queue
            queue.add(addUserRequest);
        }

        //On clicking the photo upload button
        if (v == imageButton) {
            Intent intent = new Intent();
            intent.setType(PackedStringReader.decode(10));
            intent.setAction(PackedStringReader.decode(11));
            // The picked image comes back to onActivityResult tagged with requestCode.
            startActivityForResult(Intent.createChooser(intent, PackedStringReader.decode(12)), requestCode);
        }
    }

    //Function to resize bitmap so that its longer side is maxLength
    public Bitmap resizeBitmap(Bitmap source, int maxLength) {
        float bitmapRatio = (float) source.getWidth() / source.getHeight();
        int width = maxLength;
        int height;
        // Example: 3000×2000 with maxLength 1000 gives ratio 1.5, so 1000×666 (the cast
        // truncates); 2000×3000 gives ratio 0.667 and 666×1000. A square is not above 1.0, takes
        // the else branch and becomes 1000×1000. Images smaller than maxLength are scaled up.
        if (bitmapRatio > 1.0f) {
            height = (int) (maxLength / bitmapRatio);
        } else {
            height = maxLength;
            width = (int) (maxLength * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(source, width, height, true);
    }

    //Function to encode bitmap
    public String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
        // JPEG at quality 100, so the resize is the main size limit; JPEG has no alpha channel, so
        // transparency is lost.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayBitmapStream);
        byte[] imageBytes = byteArrayBitmapStream.toByteArray();
        // Base64.DEFAULT wraps the output with line breaks every 76 characters.
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }

    //Overriding onActivityResult for captuing result from picking of an image
    @Override
    public void onActivityResult(int receivedRequestCode, int resultCode, Intent data) {
        super.onActivityResult(receivedRequestCode, resultCode, data);
        // All four checks must pass; a cancelled pick, another request code, or an intent without
        // a URI leaves bitmap, encodedImage and the preview unchanged.
        if (receivedRequestCode == requestCode && resultCode == RESULT_OK && null != data && data.getData() != null) {
            Uri uri = data.getData();
            try {
                // The longer side becomes 1000 pixels before encoding, so the same scaled bitmap
                // is both shown and encoded.
                bitmap = resizeBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), uri), 1000);
                encodedImage = encodeBitmap(bitmap);
                photoView.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    //Overriding onCreate method
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_user);

        //Linking the buttons with variables
        idInput = findViewById(R.id.et_uid);
        nameInput = findViewById(R.id.et_uname);
        photoView = findViewById(R.id.iv_uphoto);
        addButton = findViewById(R.id.btn_add_user);
        imageButton = findViewById(R.id.btn_image);
        // Both buttons share this activity's onClick, which tells them apart by comparing the
        // view.
        imageButton.setOnClickListener(this);
        addButton.setOnClickListener(this);

    }
}
