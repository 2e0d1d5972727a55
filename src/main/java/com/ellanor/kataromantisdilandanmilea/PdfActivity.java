/*
 * Shows one quote at a time from a fixed in-memory list of 45 entries, with handlers to step back
 * and forward, leave the screen, and share the current quote. onCreate fills the list, finds the
 * text view, reads the 1-based starting position from the "halaman" extra, and calls setStatus.
 * setStatus is the single place that puts the current quote on screen and writes the position into
 * the title. goPrev and goNext move pos within 1 to the list size and call setStatus again.
 * goShare sends whatever text the view currently shows.
 */
package com.ellanor.kataromantisdilandanmilea;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

// This class displays a single quote
public class PdfActivity extends AppCompatActivity {

    /**
     * pos is 1-based. setStatus reads index pos - 1, so the valid range is 1 to
     * mMenuItems.size(), which is 1 to 45 here.
     */
    int pos = 0; //posisi kutipan yang ditampilkan, mulai dari 1
    int total = 0;

    String judul; // judul dari intent
    TextView tv; // text view isi kutipan
    String[] items;
    /**
     * Elements are stored as Object, but setStatus casts each one to MenuItem, so only MenuItem
     * instances may be added. Order of insertion fixes numbering: the element at index i is shown
     * as position i + 1.
     */
    private List<Object> mMenuItems = new ArrayList<>();

    /**
     * Image getter for Html text: it turns an image source name into a resource id in this package
     * and loads that drawable.
     */
    private class DrawableImageGetter implements Html.ImageGetter {

        @Override
        public Drawable getDrawable(String source) {
            // getIdentifier returns 0 when no resource of that name and type exists, and
            // getDrawable then throws Resources.NotFoundException instead of returning null.
            int id = getResources().getIdentifier(source, "assets",
                    getPackageName());
            Drawable d = getResources().getDrawable(id);
            // Html image spans draw within the drawable's bounds, which start empty. Setting them
            // to the intrinsic size draws the image at its natural size; without this it would not
            // appear.
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            return d;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or tv would be null when setStatus writes to
        // it.
        setContentView(R.layout.pdf_view);
        // The list must be filled before setStatus runs, because setStatus indexes into it; an
        // empty list would throw on the first get.
        addMenuItemsFromArray();


        tv = findViewById(R.id.textView1);



        Intent intent = getIntent();
        judul = intent.getStringExtra("judul");
        // Falls back to 1, the first quote, when the extra is absent. A value outside 1 to 45
        // makes setStatus throw IndexOutOfBoundsException.
        pos = intent.getIntExtra("halaman", 1); //membaca posisi kutipan mulai dari 1

        // Shows the starting quote. Every later change of pos goes through the same method, so the
        // text and title stay in step.
        setStatus();



    }


    private void setStatus() {
        // Converts the 1-based pos to a list index: pos 1 reads index 0, and pos 45 reads index
        // 44, the last entry.
        MenuItem item = (MenuItem) mMenuItems.get(pos - 1);


        // Fills the string resource with pos and the list size, for example 3 and 45. The total
        // comes from size(), so it follows the list when entries are added or removed.
        setTitle(getString(R.string.app_name_with_index, pos,
                mMenuItems.size()));
        tv.setText(item.getJudul()); //menampilkan kutipan pada posisi sekarang
    }


    /*
    fungsi jika tombol prev ditekan
    */
    public void goPrev(View v) {
        // Keeps pos at 1 or above so pos - 1 never goes below index 0. On the first quote the
        // button does nothing.
        if (pos > 1) {
            pos--;
            setStatus();
        }
    }


    /*
    fungsi jika tombol home ditekan, kembali ke activity sebelumnya
    */
    public void goHome(View v) {
        // Leaves through the same default back handling as the system back key. pos is not stored
        // anywhere, so a new launch starts again from its own extra.
        super.onBackPressed();

    }

/*
    fungsi jika tombol next ditekan
     */
    public void goNext(View v) {
        // The bound is the list size, not a fixed number. With 45 entries, pressing next on quote
        // 45 changes nothing.
        if (pos < mMenuItems.size()) { //kalau posisi lebih kecil dari total maka bisa ke selanjutnya

            pos++;
            setStatus();
        }
    }



    /*
    fungsi jika tombol share ditekan
     */
    public void goShare(View v) {
        // ACTION_SEND with type text/plain lets any app that accepts plain text receive the quote.
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        // The text is taken from the view rather than the list, so exactly what is displayed gets
        // shared.
        String shareBodyText = tv.getText().toString();
        // The same quote text is also used as the subject, for receivers such as mail apps that
        // show a subject line.
        sendIntent.putExtra(Intent.EXTRA_SUBJECT,tv.getText());
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
        // Wrapping the intent in a chooser makes the user pick a target each time, with "Sharing
        // Option" as the chooser title.
        startActivity(Intent.createChooser(sendIntent, "Sharing Option"));

    }

    /*
    menambahkan semua isi kutipan
     */
    private void addMenuItemsFromArray() {


        // Each entry takes the quote text, its number and an icon. The numbers run 1 to 45,
        // matching the position each entry gets from its insertion order. setStatus reads only
        // getJudul and does not use the number.
        mMenuItems.add(new MenuItem("Jangan pernah bilang ke aku ada yang menyakitimu. Nanti, besoknya, orang itu akan hilang.",
                1, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Kalau kamu bohong, itu hak kamu, asal jangan aku yang bohong ke kamu",
                2, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Kalau kamu ninggalin aku, itu hak kamu, asal jangan aku yang ninggalin kamu. Aku takut kamu kecewa. \n (Dilan)",
                3, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Jangan rindu, itu berat. Kamu gak akan kuat. Biar aku saja. \n (Dilan)",
                4, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Suatu hari, kamu akan naik motorku. Percayalah",
                5, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Milea, ramalanku, kita akan ketemu di kantin, ternyata salah. Maaf. Tapi, aku mau meramal lagi: Besok, kita akan ketemu. \n (Surat Dilan untuk Milea)",
                6, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Milea, kamu cantik, Tapi aku belum mencintaimu. Enggak tahu kalau sore. Tunggu aja",
                7, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Aku ramal, Kamu akan segera tahu namaku. \n (Dilan)",
                8, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Mau cinta, mau enggak. Dengar, ya, hai, kamu yang namanya Dilan. Terseraaahh! Itu ururasnmu! Emang gua pikirin? \n (Milea)",
                9, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Pemberitahuan: Sejak sore kemaren, aku sudah mencintaimu! \n (Sepucuk surat dari Dilan)",
                10, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Kalau aku gak datang karena takut ayahmu, aku pecundang",
                11, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Nanti kalau kamu mau tidur, percayalah, aku sedang mengucapkan selamat tidur dari jauh. Kamu gak akan denger",
                12, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Milea, ada titipan ucapan ulang tahun, nih, dari Dilan. Panjang umur katanya, dia sayang",
                13, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Sampaikan pada Lia, kalau sholat harus menghadap kiblat",
                14, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Malam ini, kalau mau tidur, jangan ingat aku, ya! Tapi kalau mau, silakan",
                15, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Ayo, siapa yang mau ganggu aku, lakukan sekarang juga, aku punya DIlan yang akan menghentikanmu!",
                16, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Kalau ada apa-apa, panggil aku. Pasti gak akan kedenger, karena jauh",
                17, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Aku bukan mau bilang dia jagoan, mas, dia bukan Superman. Dia cuma anak SMA kelas 2 dan orang Riung Bandung, tapi olehnya aku selalu merasa aman! Buat apa juga jagoan, tapi tidak berguna buat pacarnya",
                18, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Lia, kalau kamu merasa tidak kuperhatikan, maaf, aku sibuk memantau lingkuganmu, barangkali ada orang mengganggumu, kuhajar dia!",
                19, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("ke KUA-nya mampir aja dulu, ya? Buat pemanasan aja.",
                20, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Tanpa anak nakal, guru BP gak akan ada kerjaan. Harusnya, guru BP itu berterima kasih, deh, ke anak-anak nakal.",
                21, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Aku bukan melawan guru, Bu. Aku melawan Suripto. Ibuku juga guru, kakakku juga guru. Aku tidak bisa memaklumi guru yang begitu. Hormatilah orang lain kalau inign dihormati.",
                22, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Hari ini, di Bandung, tanggal 22 Desember 1990, Dilan dan Milea, dengan penuh perasaan, telah resmi berpacaran.",
                23, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Hal-hal mengenai penyempurnaan dan kemesraan akan diselenggarakan dalam tempo yang selama-lamanya.",
                24, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Cinta sejati adalah kenyamanan, kepercayaan dan dukungan. Kalau kau tidak setuju, aku tidak peduli.",
                25, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Aku ingin pac4ran dengan orang yan gdia tahu hal yang aku sukai tanpa perlu kuberitahu, yang membuktikan kepadaku bahwa cinta itu ada tetapi bukan oleh apa yang dikatakannya melainkan oleh sikap dan perbuatannya.",
                26, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Malam hujan di Jakarta, dan kerinduan individu di dadaku, kepadanya! Ini adalah hutan rindu, sungai yang mengalir, dan laut yang berdebur. Tidak ada kekuatan yang dapat menolak, tidak ada kehalian untuk menahan. Kuat seperti kehidupan,dan aktif!\u00a0",
                27, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Gak apa-apa gak pacaran sama kamu juga, deh. Asal kamunya tetap ada di bumi. Udah cukup, udah bikin aku seneng.",
                28, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Kalau aku jadi presiden yang harus mencintai seluruh rakyatnya, aduh, maaf, aku pasti tidak bisa karena aku Cuma suka Milea.",
                29, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("PR-ku adalah merindukanmu. Lebih kuat dari Matematika. Lebih luas dari Fisika. Lebih kerasa dari Biologi.",
                30, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Aku ingin sekolah yang memberi tahu lebih banyak tentangmu melalui pendekatan Fisika dan Biologi.",
                31, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Neil Armstrong pasti kecewa udah capek-capek jadi Neil Armstrong, eh, gak pacaran sama kamu. Ngapain jauh-jauh ke bulan?",
                32, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Masa lalu bukan untuk diperdebatkan. Itu sudah bagus. Biarkan\u00a0",
                33, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Aku merasa sedih untuk apa yang hilang, tapi kupikir mungkin ada pelajaran yang bisa kita dapati dari situ.",
                34, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Aku mencintaimu, biarlah, ini urusanku. Bagaimana engkau kepadaku, terserah, itu urusanmu!",
                35, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Biarpun, Bagaimanapun, tidak ada yang akan baik-baik saja tentang sebuah perpisahaan.",
                36, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Tenang saja, perpisahan tak menyedihkan, yang menyedihkan adalah bila habis itu saling lupa",
                37, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Jika hujan, aku tak akan memberimu jaket, sebab jika aku sakit, lalu siapa yang akan menjagamu ?",
                38, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Aku merindukannya dan tidak bisa mendapatkan dia keluar dari pikiranku, jujur aku tidak bisa melupakannya.",
                39, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Jangan datang ke perempuan untuk membuat dia mau, tetapi datanglah ke perempuan untuk membuar dia senang. Kalau kamu tidak setuju, tetapi aku begitu.",
                40, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Dia bukan gadis yang harus nampak mewah agat terlihat keren oleh isi dunia dan tidak merasa harus memiliki apa-apa yang tidak dia butuhkan hanya agar bisa sama dengan yang lain.",
                41, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Tidak akan ada satupun orang yang terbiasa dengan kehilangan.",
                42, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Dan sekarang, yang tetap dalam diriku adalah kenangan di sanalah kamu selalu.",
                43, R.mipmap.ic_launcher));
        mMenuItems.add(new MenuItem("Aku merasa terjebak di dalam keadaan yang mengambang. Terus memandang keluar jendela mobilku dan semua yang kulihat adalah kenangan.",
                44, R.mipmap.ic_launcher));
        // Forty-fifth and last entry, which sets the upper bound that goNext stops at and the
        // total shown in the title.
        mMenuItems.add(new MenuItem("Masa lalu adalah masa lalu, tak usah dihindari atau kau tolak. Masa lalu akan menjadi penasihat yang baik. Tidak ada gunanya kau sesali. biarlah itu hadir sebagai aliran yang membawamu peergi ke tujuan yang lebih baik.",
                45, R.mipmap.ic_launcher));
    }

}
