package com.ellanor.kataromantisdilandanmilea;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * This fragment has a big {@link ImageView} that shows PDF pages, and 2
 * {@link android.widget.Button}s to move between pages. We use a
 * {@link PdfRenderer} to render PDF pages as {@link Bitmap}s.
 */
public class PdfRendererBasicFragment extends Fragment implements View.OnClickListener {

    /**
     * Key string for saving the state of current page index.
     */
    private static final String STATE_CURRENT_PAGE_INDEX = "current_page_index";

    /**
     * File descriptor of the PDF.
     */
    private ParcelFileDescriptor mFileDescriptor;

    /**
     * {@link PdfRenderer} to render the PDF.
     */
    private PdfRenderer mPdfRenderer;

    /**
     * Page that is currently shown on the screen.
     */
    private PdfRenderer.Page mCurrentPage;

    /**
     * {@link ImageView} that shows a PDF page as a {@link Bitmap}
     */
    private ImageView mImageView;


    /**
     * {@link Button} to move to the previous page.
     */
    private Button mButtonPrevious;

    /**
     * {@link Button} to move to the next page.
     */
    private Button mButtonNext;
    private ImageView mButtonZoomin, mButtonZoomout;

    /**
     * PDF page index
     */
    private int mPageIndex;


    /**
     * The asset is copied into the cache directory under this same name, and the copy is opened
     * from there.
     */
    private static final String FILENAME = "bahasa_indonesia_8.pdf";
    /**
     * Zoom factor applied to the screen width when rendering. onClick keeps it between 1 and 3,
     * and a page change resets it to 1.
     */
    private float currentZoomLevel = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pdf_renderer_basic, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mImageView = view.findViewById(R.id.image);


        mButtonPrevious = view.findViewById(R.id.previous);
        mButtonNext = view.findViewById(R.id.next);
        mButtonZoomin = view.findViewById(R.id.zoomin);
        mButtonZoomout = view.findViewById(R.id.zoomout);


        mButtonPrevious.setOnClickListener(this);
        mButtonNext.setOnClickListener(this);
        mButtonZoomin.setOnClickListener(this);
        mButtonZoomout.setOnClickListener(this);


        Log.d("aaa prbf", Integer.toString(getArguments().getInt("halaman")));

        // The argument is used directly as a 0-based page index. If the key is missing, getInt
        // returns 0, the first page.
        mPageIndex = getArguments().getInt("halaman");


        // Saved state overrides the argument, so recreating the fragment (for example after
        // rotation) stays on the page that was shown.
        if (savedInstanceState != null) {
            mPageIndex = savedInstanceState.getInt(STATE_CURRENT_PAGE_INDEX, 0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // The renderer is opened here and closed in onStop. showPage relies on mPdfRenderer
            // being open.
            openRenderer(getActivity());
            showPage(mPageIndex);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "Error! " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStop() {
        try {
            // Releases the open page, the renderer and the file descriptor while the fragment is
            // not visible.
            closeRenderer();
        } catch (IOException e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the page last displayed, which mPageIndex keeps also while onStop has the page
        // closed. If no page was shown, it is the page that was asked for.
        outState.putInt(STATE_CURRENT_PAGE_INDEX, mPageIndex);
    }

    /**
     * MEMBUKA RENDERER untuk membuat beberapa permintaan untuk dokumen masukan
     *
     * @throws IOException
     */
    private void openRenderer(Context context) throws IOException {

        // PdfRenderer needs a seekable file descriptor, which an asset stream cannot provide, so
        // the PDF is read from a real file.
        File file = new File(context.getCacheDir(), FILENAME);


        // The copy happens only when no cached file exists. Later starts reuse it.
        if (!file.exists()) {
            // pada awalnya menyalin PDF baik dari direktori assets ke cache direktori
            // The copy is renamed to the cached file only once it is whole, so a copy that fails
            // midway is made again on the next start.
            File part = new File(context.getCacheDir(), FILENAME + ".part");
            try (InputStream asset = context.getAssets().open(FILENAME);
                 FileOutputStream output = new FileOutputStream(part)) {
                final byte[] buffer = new byte[1024];
                int size;
                // Copies in 1024-byte chunks. read returns -1 at the end of the asset.
                while ((size = asset.read(buffer)) != -1) {
                    output.write(buffer, 0, size);
                }
            }
            part.renameTo(file);
        }

        mFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);

        if (mFileDescriptor != null) {
            mPdfRenderer = new PdfRenderer(mFileDescriptor);
        }
    }

    /**
     * MENUTUP BILA TAK TERPAKAI.
     * Menutup halaman aktif, mPdfRenderer dan file descriptor.
     *
     * @throws IOException
     */
    private void closeRenderer() throws IOException {
        // The page is closed before the renderer. PdfRenderer will not close while a page is still
        // open.
        // Each is set to null once closed, so that the next onStart opens them anew; the renderer
        // and the descriptor are null already when onStart failed to open them.
        if (null != mCurrentPage) {
            mCurrentPage.close();
            mCurrentPage = null;
        }
        if (null != mPdfRenderer) {
            mPdfRenderer.close();
            mPdfRenderer = null;
        }
        if (null != mFileDescriptor) {
            mFileDescriptor.close();
            mFileDescriptor = null;
        }
    }


    /**
     * MENAMPILKAN PAGE tertentu berdasarkan index yang diberikan
     *
     * @param index
     */
    private void showPage(int index) {
        // Only the upper bound is checked, and an index at or past the page count keeps the
        // current page. The previous button is disabled on page 0, which keeps onClick from
        // passing -1.
        if (mPdfRenderer.getPageCount() <= index) {
            return;
        }


        // PdfRenderer allows one open page at a time, and openPage fails while another page is
        // still open.
        if (null != mCurrentPage) {
            mCurrentPage.close();
        }

        // Use `openPage` to open a specific page in PDF.
        mCurrentPage = mPdfRenderer.openPage(index);
        mPageIndex = index;


        int width = (int) (getResources().getDisplayMetrics().widthPixels * currentZoomLevel); // Screen width scaled by the zoom level.
        // Example: a 1080 px screen at zoom 1.4 gives width 1512. A 612 x 792 page then gives
        // height 1512 × 792 / 612 ≈ 1956.
        int height = (int) (width * ((float) mCurrentPage.getHeight() / mCurrentPage.getWidth())); // Keep the page's aspect ratio.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888); // The content and annotations will be scaled up or down to fill the bitmap.


        // Pass null as the clip rect and the transform to render the whole page.
        mCurrentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

        // Display the page
        mImageView.setImageBitmap(bitmap);
        updateUi();
    }

    /**
     * Updates the state of the control buttons in response to the current page index and zoom level.
     */
    private void updateUi() {
        int index = mCurrentPage.getIndex();
        int pageCount = mPdfRenderer.getPageCount();
        // With a single page, both navigation buttons are hidden rather than disabled.
        if (pageCount == 1) {
            mButtonPrevious.setVisibility(View.GONE);
            mButtonNext.setVisibility(View.GONE);
        } else {
            mButtonPrevious.setEnabled(0 != index);
            mButtonNext.setEnabled(index + 1 < pageCount);
        }

        // The exact comparisons rely on onClick assigning exactly 1 or 3 when it clamps.
        if (currentZoomLevel == 1) {
            mButtonZoomout.setEnabled(false);
        } else {
            mButtonZoomout.setEnabled(true);
        }

        if (currentZoomLevel == 3) {
            mButtonZoomin.setEnabled(false);
        } else {
            mButtonZoomin.setEnabled(true);
        }


        // Page indexes are 0-based, so 1 is added for display. Page index 0 of 12 shows as 1 and
        // 12.
        getActivity().setTitle(getString(R.string.app_name_with_index, (index + 1), pageCount));
    }

    /**
     * Gets the number of pages in the PDF.
     *
     * @return The number of pages.
     */
    public int getPageCount() {
        // Valid only while the renderer is open, between onStart and onStop.
        return mPdfRenderer.getPageCount();
    }

    @Override
    public void onClick(View view) {
        // No page is open when onStart failed to open the PDF.
        if (null == mCurrentPage) {
            return;
        }
        switch (view.getId()) {
            case R.id.previous: {
                // penggunaan tombol previous utk mendapatkan 1 page sebelumnya pada pdf

                currentZoomLevel = 1; // mengembalikan zoom level jadi 1

                // Resetting zoom to 1 makes the new page fit the screen width again.
                showPage(mCurrentPage.getIndex() - 1);
                break;
            }
            case R.id.next: {
                // penggunaan tombol next utk mendapatkan 1 page setelah-nya pada pdf
                currentZoomLevel = 1; // mengembalikan zoom level jadi 1

                showPage(mCurrentPage.getIndex() + 1);
                break;
            }

            case R.id.zoomin: {
                // menambah zoom 0.4x, maksimal 3x
                currentZoomLevel += 0.4;
                if (currentZoomLevel > 3f){
                    currentZoomLevel = 3;
                }

                // Re-renders the same page so the new zoom takes effect.
                showPage(mCurrentPage.getIndex());
                break;

            }

            case R.id.zoomout: {
                // mengurangi zoom 0.4x, minimal 1x
                currentZoomLevel -= 0.4;
                if (currentZoomLevel < 1){
                    currentZoomLevel = 1; // mengurangi zoom level jadi 1 jika kurang dari 1
                }


                showPage(mCurrentPage.getIndex());
                break;

            }
        }
    }

}
