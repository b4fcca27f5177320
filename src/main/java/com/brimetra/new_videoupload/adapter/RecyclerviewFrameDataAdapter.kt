/*
 * Shows a strip of frame bitmaps, marks the one at PostVideoScreen's carouselItemPosition, and
 * saves that frame as the default thumbnail. Bitmaps are appended one at a time through
 * addBitmaps, and each append redraws the whole list. When the selected row binds, its bitmap is
 * written as a PNG into the cache directory and the file's path is stored in AppPreference. The
 * saved thumbnail therefore follows whichever row was last bound as selected. Taps only report the
 * position and bitmap to the OnItemClickListener.
 */
package com.brimetra.new_videoupload.adapter

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.brimetra.R
import com.brimetra.compressttrim.utils.StorageUtil
import com.brimetra.new_videoupload.activity.PostVideoScreen.Companion.carouselItemPosition
import com.brimetra.utils.AppPreference
import com.brimetra.utils.BaseViewHolder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class RecyclerviewFrameDataAdapter(var context: Context, var onItemClickListener: OnItemClickListener) :
    RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Bitmaps are kept in append order; row n shows bitmapList[n].
     */
    var bitmapList: ArrayList<Bitmap> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_carousel_item, parent, false))
    }

    fun addBitmaps(bitmap: Bitmap) {
        bitmapList.add(bitmap)
        // notifyDataSetChanged rebinds every row, so the selected row's PNG is written again on
        // each append.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return bitmapList.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val holder = holder as ViewHolder

        // A null carouselItemPosition means no row is selected and no file is written.
        if (carouselItemPosition==null || carouselItemPosition!=position){
            holder.ivSelectioncarousel.visibility=View.GONE
        }else{
            holder.ivSelectioncarousel.visibility=View.VISIBLE
            // The file name carries the position: row 3 writes bitImage3.png, and rebinding that
            // row overwrites the same file.
            val file: File? = bitmapToFile(bitmapList[position], "bitImage${position}.png")
            // If writing failed, the null result leaves the stored default path unchanged.
            file?.let { AppPreference(context).setDefaultThumbnailPath(it.absolutePath) }
            Log.e("::HARDIK::","===BITMAP DEFAULT==="+"bitImage${position}.png")
        }
        Log.e(":::HARDIK:::","===11 on SELECT THUMBNAIL===pos==="+position)
        holder.ivFrame.setImageBitmap(bitmapList[position])
        // At tap time the listener gets bitmapList at the position captured when the row was
        // bound.
        holder.ivFrame.setOnClickListener {
            onItemClickListener.onSelectedPosition(position,bitmapList[position])
            Log.e(":::HARDIK:::","===22 on SELECT THUMBNAIL======"+bitmapList[position])
        }
    }

    /**
     * On any exception the stack trace is printed and null is returned.
     */
    fun bitmapToFile(bitmap: Bitmap, fileNameToSave: String): File? {
        // File name like "image.png"
        //create a file to write bitmap data
        var file: File? = null
        return try {
            file = File(StorageUtil.cacheDir + File.separator + fileNameToSave)
            // createNewFile returns false for an existing file; the stream below truncates and
            // overwrites it either way.
            file.createNewFile()

            //Convert bitmap to byte array
            val bos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100 /*ignored for PNG*/, bos)
            // The whole PNG is built in memory before the file is opened.
            val bitmapdata = bos.toByteArray()

            //write the bytes in file
            FileOutputStream(file.absoluteFile).use { fos ->
                fos.write(bitmapdata)
                // use closes the stream after this block, even if write throws.
                fos.flush()
            }
            Log.e("::HARDIK::","===BITMAP DEFAULT==="+ file.exists())
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }



    /**
     * Caches the frame image and selection mark views for each row; clear() does nothing.
     */
    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        val ivFrame = itemView.findViewById<ImageView>(R.id.ivFrame)
        val ivSelectioncarousel=itemView.findViewById<ImageView>(R.id.ivSelectioncarousel)
        override fun clear() {
        }

    }

    interface OnItemClickListener {
        fun onSelectedPosition(position: Int, imageBitmap: Bitmap)
    }


}
