/*
 * Shows a scrolling list of fixed text entries, and puts an interstitial ad in front of the back
 * press every few presses. onCreate sets up the ad SDK, fills the item list, passes it to
 * RecyclerViewAdapter with a vertical linear layout, and preloads an ad. Each back press first
 * goes through countDownToInterstitial, which keeps a countdown under the "adsShow" key in the
 * default shared preferences. While the count is above zero the press goes through at once. At
 * zero an ad is loaded, and the press is completed in the load callback, which also resets the
 * count.
 */
package com.ellanor.kataromantisdilandanmilea;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MainActivity extends AppCompatActivity {
    public static final int ITEMS_PER_AD = 10;
    private RecyclerView mRecyclerView;
    /**
     * Typed as Object, but only MenuItem entries are added to it in this class.
     */
    private List<Object> mRecyclerViewItems = new ArrayList<>();

    /**
     * Created in onCreate and used both for the startup preload and for the back-press load, so
     * onBackPressed relies on onCreate having run.
     */
    private StartAppAd startAppAd;
    /**
     * Reassigned on every call to countDownToInterstitial; onReceiveAd uses its own local editor
     * instead.
     */
    SharedPreferences.Editor editor;
    /**
     * Order matters here: the SDK is set up before the StartAppAd is constructed, and the items
     * are added before the list is handed to the adapter, so the adapter is given all 45 entries.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        setContentView(R.layout.activity_main);

        startAppAd = new StartAppAd(this);
        StartAppAd.disableSplash();

        mRecyclerView = findViewById(R.id.recycler_view);
        // The RecyclerView's own size does not change with its content, so it can skip
        // re-measuring itself when items change.
        mRecyclerView.setHasFixedSize(true);


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        addMenuItemsFromArray();

        RecyclerViewAdapter mAdapter = new RecyclerViewAdapter(this, mRecyclerViewItems);
        mRecyclerView.setAdapter(mAdapter);

        // Preloads an ad at startup; a back press that reaches zero still requests its own ad
        // through loadAd with a listener.
        startAppAd.loadAd();

    }

    @Override
    public void onStart(){
        super.onStart();
    }




    // Counts down stored back presses; returns true once the counter has reached zero.
    private boolean countDownToInterstitial(){
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
        // When the key is absent, the default is a new random value from 3 to 6 (nextInt(4) gives
        // 0 to 3), drawn again on each call until a value is stored. For example, a default of 4
        // is stored as 3, the next presses store 2, 1 and 0, and the fifth press reads 0 and
        // returns true, so the first ad comes on press 4 to 7.
        int ads = settings.getInt("adsShow", new Random().nextInt(4)+3);
        editor = settings.edit();

        // At zero nothing is written, so the count stays at zero until onReceiveAd stores a new
        // one; after a failed load, every later press requests an ad again.
        if (ads == 0){
            return true;
        }else {
            --ads;
            editor.putInt("adsShow", ads);
            // commit writes synchronously, so the lowered count is saved before the back press
            // goes on.
            editor.commit();

        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {

        // Requests an ad only when the countdown has reached zero; the load is asynchronous, so
        // the ad is shown, and the activity finished, from the callback rather than here.
        if (countDownToInterstitial()){
            // Both callbacks end by completing the back press, so the press goes through whether
            // or not an ad arrives.
            startAppAd.loadAd(new AdEventListener() {
                @Override
                public void onReceiveAd(Ad ad) {
                    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                    int ads = settings.getInt("adsShow", new Random().nextInt(4)+3);

                    SharedPreferences.Editor editor = settings.edit();


                    startAppAd.showAd();

                    // Reset the countdown to a new random value after showing the ad
                    ads = new Random().nextInt(4)+3;
                    editor.putInt("adsShow", ads);
                    editor.commit();
                    // Calls AppCompatActivity's onBackPressed directly rather than this override,
                    // so the press completes without running the countdown a second time.
                    MainActivity.super.onBackPressed();

                }

                @Override
                public void onFailedToReceiveAd(Ad ad) {
                    // On failure the press still completes, and the stored count is left at zero.
                    MainActivity.super.onBackPressed();

                }
            });
            // Returning here keeps super.onBackPressed from running before the callback, which
            // would end the screen while the ad is still loading.
            return;
        }


        // Runs at once when no ad was requested.
        super.onBackPressed();
    }


    /**
     * Appends 45 entries in display order, numbered 1 to 45 by their second argument, each with
     * the launcher icon as its image. The method only appends, so a second call would duplicate
     * every entry.
     */
    private void addMenuItemsFromArray() {
        mRecyclerViewItems.add(new MenuItem("Jangan pernah bilang ke aku ada yang menyakitimu. Nanti, besoknya, orang itu akan hilang.", 1,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("Kalau kamu bohong, itu hak kamu, asal jangan aku yang bohong ke kamu", 2,R.mipmap.ic_launcher));
        // An embedded \n puts the parenthesised attribution on its own line; several entries below
        // do the same.
        mRecyclerViewItems.add(new MenuItem("Kalau kamu ninggalin aku, itu hak kamu, asal jangan aku yang ninggalin kamu. Aku takut kamu kecewa. \n (Dilan)", 3,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("Jangan rindu, itu berat. Kamu gak akan kuat. Biar aku saja. \n (Dilan)", 4,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("Suatu hari, kamu akan naik motorku. Percayalah", 5,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("Milea, ramalanku, kita akan ketemu di kantin, ternyata salah. Maaf. Tapi, aku mau meramal lagi: Besok, kita akan ketemu. \n (Surat Dilan untuk Milea)", 6,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("Milea, kamu cantik, Tapi aku belum mencintaimu. Enggak tahu kalau sore. Tunggu aja", 7,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("Aku ramal, Kamu akan segera tahu namaku. \n (Dilan)", 8,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("Mau cinta, mau enggak. Dengar, ya, hai, kamu yang namanya Dilan. Terseraaahh! Itu ururasnmu! Emang gua pikirin? \n (Milea)", 9,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("Pemberitahuan: Sejak sore kemaren, aku sudah mencintaimu! \n (Sepucuk surat dari Dilan)", 10,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("Kalau aku gak datang karena takut ayahmu, aku pecundang", 11,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("Nanti kalau kamu mau tidur, percayalah, aku sedang mengucapkan selamat tidur dari jauh. Kamu gak akan denger", 12,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("Milea, ada titipan ucapan ulang tahun, nih, dari Dilan. Panjang umur katanya, dia sayang", 13,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("Sampaikan pada Lia, kalau sholat harus menghadap kiblat", 14,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("Malam ini, kalau mau tidur, jangan ingat aku, ya! Tapi kalau mau, silakan", 15,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("Ayo, siapa yang mau ganggu aku, lakukan sekarang juga, aku punya DIlan yang akan menghentikanmu!", 16,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("Kalau ada apa-apa, panggil aku. Pasti gak akan kedenger, karena jauh", 17,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("Aku bukan mau bilang dia jagoan, mas, dia bukan Superman. Dia cuma anak SMA kelas 2 dan orang Riung Bandung, tapi olehnya aku selalu merasa aman! Buat apa juga jagoan, tapi tidak berguna buat pacarnya", 18,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("Lia, kalau kamu merasa tidak kuperhatikan, maaf, aku sibuk memantau lingkuganmu, barangkali ada orang mengganggumu, kuhajar dia!", 19,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("ke KUA-nya mampir aja dulu, ya? Buat pemanasan aja.", 20,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("Tanpa anak nakal, guru BP gak akan ada kerjaan. Harusnya, guru BP itu berterima kasih, deh, ke anak-anak nakal.", 21,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("Aku bukan melawan guru, Bu. Aku melawan Suripto. Ibuku juga guru, kakakku juga guru. Aku tidak bisa memaklumi guru yang begitu. Hormatilah orang lain kalau inign dihormati.", 22,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("Hari ini, di Bandung, tanggal 22 Desember 1990, Dilan dan Milea, dengan penuh perasaan, telah resmi berpacaran.", 23,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("Hal-hal mengenai penyempurnaan dan kemesraan akan diselenggarakan dalam tempo yang selama-lamanya.", 24,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("Cinta sejati adalah kenyamanan, kepercayaan dan dukungan. Kalau kau tidak setuju, aku tidak peduli.", 25,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("Aku ingin pac4ran dengan orang yan gdia tahu hal yang aku sukai tanpa perlu kuberitahu, yang membuktikan kepadaku bahwa cinta itu ada tetapi bukan oleh apa yang dikatakannya melainkan oleh sikap dan perbuatannya.", 26,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("Malam hujan di Jakarta, dan kerinduan individu di dadaku, kepadanya! Ini adalah hutan rindu, sungai yang mengalir, dan laut yang berdebur. Tidak ada kekuatan yang dapat menolak, tidak ada kehalian untuk menahan. Kuat seperti kehidupan,dan aktif!\u00a0", 27,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("Gak apa-apa gak pacaran sama kamu juga, deh. Asal kamunya tetap ada di bumi. Udah cukup, udah bikin aku seneng.", 28,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("Kalau aku jadi presiden yang harus mencintai seluruh rakyatnya, aduh, maaf, aku pasti tidak bisa karena aku Cuma suka Milea.", 29,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("PR-ku adalah merindukanmu. Lebih kuat dari Matematika. Lebih luas dari Fisika. Lebih kerasa dari Biologi.", 30,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("Aku ingin sekolah yang memberi tahu lebih banyak tentangmu melalui pendekatan Fisika dan Biologi.", 31,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("Neil Armstrong pasti kecewa udah capek-capek jadi Neil Armstrong, eh, gak pacaran sama kamu. Ngapain jauh-jauh ke bulan?", 32,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("Masa lalu bukan untuk diperdebatkan. Itu sudah bagus. Biarkan\u00a0", 33,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("Aku merasa sedih untuk apa yang hilang, tapi kupikir mungkin ada pelajaran yang bisa kita dapati dari situ.", 34,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("Aku mencintaimu, biarlah, ini urusanku. Bagaimana engkau kepadaku, terserah, itu urusanmu!", 35,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("Biarpun, Bagaimanapun, tidak ada yang akan baik-baik saja tentang sebuah perpisahaan.", 36,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("Tenang saja, perpisahan tak menyedihkan, yang menyedihkan adalah bila habis itu saling lupa", 37,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("Jika hujan, aku tak akan memberimu jaket, sebab jika aku sakit, lalu siapa yang akan menjagamu ?", 38,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("Aku merindukannya dan tidak bisa mendapatkan dia keluar dari pikiranku, jujur aku tidak bisa melupakannya.", 39,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("Jangan datang ke perempuan untuk membuat dia mau, tetapi datanglah ke perempuan untuk membuar dia senang. Kalau kamu tidak setuju, tetapi aku begitu.", 40,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("Dia bukan gadis yang harus nampak mewah agat terlihat keren oleh isi dunia dan tidak merasa harus memiliki apa-apa yang tidak dia butuhkan hanya agar bisa sama dengan yang lain.", 41,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("Tidak akan ada satupun orang yang terbiasa dengan kehilangan.", 42,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("Dan sekarang, yang tetap dalam diriku adalah kenangan di sanalah kamu selalu.", 43,R.mipmap.ic_launcher));
        mRecyclerViewItems.add(new MenuItem("Aku merasa terjebak di dalam keadaan yang mengambang. Terus memandang keluar jendela mobilku dan semua yang kulihat adalah kenangan.", 44,R.mipmap.ic_launcher));
        // Last entry, number 45; the list holds nothing beyond this point.
        mRecyclerViewItems.add(new MenuItem("Masa lalu adalah masa lalu, tak usah dihindari atau kau tolak. Masa lalu akan menjadi penasihat yang baik. Tidak ada gunanya kau sesali. biarlah itu hadir sebagai aliran yang membawamu peergi ke tujuan yang lebih baik.", 45,R.mipmap.ic_launcher));

    }
}
