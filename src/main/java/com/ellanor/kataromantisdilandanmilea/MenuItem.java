/*
 * Immutable list entry holding a text, an entry number and an image resource id; the constructor
 * takes the text first, then the number.
 */
package com.ellanor.kataromantisdilandanmilea;

class MenuItem {

    private final int halaman;
    private final String judul;
    private final int gambar;

    public MenuItem(String judul,int halaman, int gambar) {
        this.halaman = halaman;
        this.judul = judul;
        this.gambar = gambar;
    }

    public int getHalaman() {
        return halaman;
    }

    public String getJudul() {
        return judul;
    }

    public int getGambar() {
        return gambar;
    }

}
