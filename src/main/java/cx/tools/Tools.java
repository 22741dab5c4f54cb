/*
 * Static helpers for the game: bitmap loading from packaged assets through MID.get(), matrix and
 * rectangle drawing, digit rendering, hit tests, random numbers, text chunking, private-file
 * storage and MediaPlayer control. paintImage reuses the shared src and dst rectangles on every
 * call instead of allocating new ones. Most loaders report failure by returning null, an empty
 * string or a default value instead of throwing.
 */
package cx.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaPlayer;

import com.example.myacttest.MC;
import com.example.myacttest.MID;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

@SuppressWarnings("deprecation")
public class Tools {

	static Rect src = new Rect();
	static RectF dst = new RectF();

	public static float angle(float sx, float sy, float dx, float dy) {// 计算角度
		// Returns the direction from (sx,sy) to (dx,dy) in whole degrees; asin of vertical offset
		// over distance gives 0-90, then quadrant checks widen it, e.g. (0,0) to (1,-1) gives 45
		// and (0,0) to (1,1) gives 315.
		float cx, cy;

		cx = Math.abs(sx - dx);
		cy = Math.abs(sy - dy);

		double z = Math.sqrt(cx * cx + cy * cy);
		double cos = cy / z;
		float ag = (float) (Math.asin(cos) / 3.141592654 * 180);
		// When both points coincide the ratio is NaN, and Math.round turns it into 0.
		ag = Math.round(ag);
		if (dx > sx && dy > sy) {
			ag = 360 - ag;
		}
		if (dx < sx && dy < sy) {
			ag = 180 - ag;
		}
		if (dx < sx && (dy > sy)) {
			ag = 180 + ag;
		}
		return ag;
	}

	public static Bitmap createBitmap(int id) {
		// Decodes a packaged drawable resource through the context held by MC.
		Bitmap im = BitmapFactory.decodeResource(
				MC.context.getResources(), id);
		return im;
	}
	
	public static Bitmap createBitmapByJpg(String name) {
		// Loads assets/res/images/<name>.jpg at full size as ARGB_8888; if the asset cannot be
		// opened, null is returned after a warning.
		Bitmap im = null;
		InputStream input = null;
		String str = "res/images/" + name + ".jpg";
		BitmapFactory.Options option = new BitmapFactory.Options();
		option.inJustDecodeBounds = false;
		option.inSampleSize = 1;
		option.inPreferredConfig = Bitmap.Config.ARGB_8888;
		option.inPurgeable = true;
		option.inInputShareable = true;

		try {
			input = MID.get().getAssets().open(str);
			im = BitmapFactory.decodeStream(input, null, option);

			input.close();
		} catch (IOException exp) {
			Debug.warrning("图片  <" + name + " > 创建失败 ."+exp.getMessage());
			if (im != null) {
				im.recycle();
				im = null;

				System.gc();
			}

		}
		return im;
	}
	
	/**
	 * 从资源目录加载png图片
	 * @param name 图片名（不含扩展名）
	 */
	public static Bitmap createBitmapByStream(String name) {
		Bitmap im = null;
		InputStream input = null;
		// Same steps as the JPEG loader, but for a .png asset.
		String str = "res/images/" + name + ".png";
		BitmapFactory.Options option = new BitmapFactory.Options();
		option.inJustDecodeBounds = false;
		option.inSampleSize = 1;
		option.inPreferredConfig = Bitmap.Config.ARGB_8888;
		option.inPurgeable = true;
		option.inInputShareable = true;

		try {
			input = MID.get().getAssets().open(str);
			im = BitmapFactory.decodeStream(input, null, option);
			input.close();
		} catch (IOException exp) {
			Debug.warrning("图片  <" + name + " > 创建失败 ."+exp.getMessage());
			if (im != null && !im.isRecycled()) {
				im.recycle();
				im = null;

				System.gc();
			}

		}
		return im;
	}
	
	//切图，从指定图片中切出指定位置的新图片
	public static Bitmap createImgBySource(Bitmap source,int x,int y,int width,int height){
		// The region must lie inside source, or Bitmap.createBitmap throws
		// IllegalArgumentException.
		return Bitmap.createBitmap(source,x,y, width, height);
	}

	public static void delBitmap(Bitmap b) {
		// Null is tolerated; a garbage collection is requested either way.
		if (b != null) {
			b.recycle();
		}
		System.gc();
	}

	// [min,max]
	public static int getRandom(int min, int max) {
		// nextInt may be negative, so abs of the remainder gives 0..max-min; example min 4, max 9
		// gives 4..9. max must be at least min, since max+1-min of 0 divides by zero.
		return Math.abs(new Random().nextInt() % (max + 1 - min)) + min;
	}

	// 绘制数字， 伤害爆出
	// n 画的数字
	// count 画几个，（辅助位置计算）
	// dx,dy 起始位置
	// type 放大倍数
	// img 数字图片
	public static void huaShuzi(int n, int count, int dx, int dy, int type,
			Bitmap[] img,Canvas canvas,Paint paint) {
		// Draws the lowest digit at dx and steps left by the scaled digit width; example n 125,
		// count 3 draws 5, 2, 1 from right to left, and extra count draws leading zeros. img needs
		// indices 0-9 and n must be non-negative.
		int x = 0;
		int l;
		int h;
		l = img[0].getWidth();
		h = img[0].getHeight();
		int shu;
		for (int i = 0; i < count; i++) {

			shu = n % 10;
			
			paintImage(canvas, img[shu], dx + x, dy,  0, 0, l,h, l*type, h*type ,paint);
			n = n / 10;
			x = x - l*type;
		}
	}

	public static String loadMap(String name) {
		byte[] b;
		InputStream input = null;
		// Drops the first three bytes, then decodes the remaining available bytes as UTF-8; any
		// IOException returns an empty string.
		String str = "res/map/" + name
				+ ".txt";
		String s = "";
		try {
			input = MID.get().getAssets().open(str);
			input.skip(3);
			b = new byte[input.available()];
			input.read(b);

			 s = new String(b,"UTF-8");

		} catch (IOException exp) {
			return "";
		}
		try {
			input.close();
		} catch (IOException exp) {

			return "";
		}
		return s;
	}

	// 充填
	public static void myFillRect(Canvas canvas, Paint paint, int x, int y,
			int width, int height) {
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	// 绘制边框
	public static void myRect(Canvas canvas, Paint paint, int x, int y,
			int width, int height) {
		// Draws the four edges as separate lines, so the outline ignores the paint's fill style.
		canvas.drawLine(x, y, x + width, y, paint);
		canvas.drawLine(x, y, x, y + height, paint);
		canvas.drawLine(x + width, y, x + width, y + height, paint);
		canvas.drawLine(x, y + height, x + width, y + height, paint);

	}

	/**
	 * 绘制全部图片 -- 角色 子弹 且使用锚点
	 * @param canvas
	 * @param bmp		图片
	 * @param x		坐标
	 * @param y		坐标
	 * @param n		逻辑坐标修复
	 * @param dx    锚点
	 * @param dy	锚点
	 * @param bianZ9 缩放比例 
	 * @param left_right 镜像
	 * @param angle1  旋转 角度
	 * @param paint
	 */
	public static void paintAll(Canvas canvas, Bitmap bmp, float x, float y,
			float n, float dx, float dy, float bianZ9, boolean left_right,
			float angle1,Paint paint) {
		Matrix m = new Matrix();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		 
		// Scales about the origin, then shifts so anchor (dx,dy) lands at (x,y+n); mirrored, pixel
		// px maps to x - (px-dx)*scale, e.g. scale 2, dx 10, x 100 puts px 10 at 100.
		if (left_right == false) {	//正向
			m.postScale(bianZ9, bianZ9);
			m.postTranslate(x - dx * bianZ9, y - dy*bianZ9+n);
		} else {	// 镜像
			m.postScale(0 - bianZ9, bianZ9);
			m.postTranslate(dx * bianZ9 + x, y - dy * bianZ9 + n);  	
		}
		
		// Rotation is applied last, around the anchor's screen point (x,y), not including the n
		// offset.
		m.postRotate(angle1, x, y);
		canvas.drawBitmap(bmp, m, paint);
	}
	
	/**
	 * 绘制图片 -- 子弹 且使用锚点
	 * @param canvas
	 * @param bmp		图片
	 * @param x		坐标
	 * @param y		坐标
	 * @param n		逻辑坐标修复
	 * @param dx    锚点
	 * @param dy	锚点
	 * @param angle1  旋转 角度
	 * @param paint
	 */
	public static void paintByAngel(Canvas canvas, Bitmap bmp, float x, float y,
			float n, float dx, float dy, float angle1,Paint paint) {	//正向
		Matrix m = new Matrix();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		m.postScale(1, 1);	
		// Rotates around the anchor in bitmap space before translating, so the anchor still ends
		// at (x,y+n).
		m.postRotate(angle1, dx, dy);
		m.postTranslate(x - dx, y - dy + n);
		canvas.drawBitmap(bmp, m, paint);
	}

//第一种绘制
	/**
	 * 绘制全部图片 -- 角色 且使用锚点
	 * @param canvas
	 * @param bmp		图片
	 * @param x		坐标
	 * @param y		坐标
	 * @param n		逻辑坐标修复
	 * @param dx    锚点
	 * @param dy	锚点
	 * @param left_right 镜像
	 * @param paint
	 */
	public static void paintByMatrix(Canvas canvas, Bitmap bmp, float x,
			float y, float n, float dx, float dy, 
			boolean left_right,Paint paint) {
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		Matrix m = new Matrix();
		// Same anchor placement as paintAll at scale 1 without rotation.
		if (left_right == false) {	//正向
			m.postScale(1, 1);
			m.postTranslate(x - dx, y - dy + n);
		} else {	// 镜像
			m.postScale(-1, 1);
			m.postTranslate(dx +x, y - dy+ n);
		}
		
		canvas.drawBitmap(bmp, m, paint);
	}

// 第二种绘制
	/**
	 * 
	 * @param canvas
	 * @param bmp	图片
	 * @param x		坐标
	 * @param y		坐标
	 * @param x1	源区域 x
	 * @param y1	源区域 y
	 * @param l		源区域宽度
	 * @param h		源区域高度
	 * @param lx	绘制宽度
	 * @param hy    绘制高度
	 * @param paint
	 */
	public static void paintImage(Canvas canvas, Bitmap bmp, float x, float y,
			 int x1, int y1, int l, int h, float lx, float hy, Paint paint) {
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		// Copies the l by h source region into an lx by hy destination, which scales it.
		src.set(x1, y1, x1+l, y1+h);
		dst.set(x, y, x+lx, y+hy);
		canvas.drawBitmap(bmp, src, dst, paint);

	}

	public static boolean pointToRect(int mx,int my,Rect[] c){	//point - rect
		boolean b = false;
		// All edges count as inside; an empty array yields false.
		for(int i =0;i<c.length;i++){
			if(mx >= c[i].left
					&& mx <= c[i].right
					&& my >= c[i].top
					&& my <= c[i].bottom){
				b = true;
				break;
			}
		}
		return b;
	}

	public static String readFile(String name) {
		// Reads a file from the app's private files directory; a missing file or any read error
		// returns "0".
		String path = MID.get().getFilesDir() + "/" + name;
		String res = "0";
		FileInputStream inStream = null;
 		File file = new File(path);
 
		try {
			if(!file.exists()){
				Debug.warrning("读取失败");
				return res;
			}
			
			inStream = new FileInputStream(file);		//使用文件流
			byte[] buffer = new byte[inStream.available()];
			inStream.read(buffer);
			res = new String(buffer, "UTF-8");
		} catch (Exception e) {
			return res;
		}
		try {
			inStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {

		}

		return res;
	}

	public static boolean rectToRect(Rect r1,Rect r2,int n){
		// Needs strict horizontal overlap and bottoms less than n apart; vertical overlap itself
		// is not checked.
		return r1.left < r2.right
		&& r1.right > r2.left
		&& Math.abs(r1.bottom - r2.bottom)<n;

	}
	/**
	 * Same test with a fixed bottom tolerance of 40.
	 */
	public static boolean rectToRect2(Rect r1, Rect r2) {
		return r1.left < r2.right && r1.right > r2.left
				&& Math.abs(r1.bottom - r2.bottom)<40;
	}
	public static boolean rectToRect3(Rect r1, Rect r2,int n) {
		return r1.left < r2.right && r1.right > r2.left
				&& Math.abs(r1.bottom - r2.bottom)<n;
	}

	public static String[] split(String s, int l) {
		// Splits into l-1 character chunks with the remainder last; example length 10, l 4 gives
		// 3,3,3,1. A string longer than l needs l of at least 2 to avoid dividing by zero.
		int l_s = s.length();
		int num;
		int x;
		String[] temp;
		if (l_s <= l) {
			temp = new String[1];
			temp[0] = s;
			return temp;
		} else {
			num = l_s / (l - 1);
			if (l_s <= (l - 1) * num)
				x = 0;
			else
				x = 1;
			temp = new String[num + x];
			int l1 = l - 1;
			int bg = 0;
			for (int i = 0; i < num + x; i++) {
				if (i == num + x - 1) {
					l1 = l_s - bg;
				}
				temp[i] = s.substring(bg, bg + l1);
				bg += l1;
			}
		}
		return temp;

	}
	public String[] split1(String s) {
		String[] temp;
		// Unlike the other helpers this is an instance method; String.split drops trailing empty
		// pieces.
		if (s.indexOf(";") > -1) {
			temp = s.split(";");
			return temp;
		} else {
			temp = new String[1];
			temp[0] = s;
			return temp;
		}
	}

	// 保存图片
	public static void saveBitmap(Bitmap b, String pathName) {

		try {
			File file = new File(pathName);// 创建文件
			BufferedOutputStream bos = new BufferedOutputStream(
					new FileOutputStream(file));// 文件输出流，
			// Writes JPEG at quality 80; any exception is swallowed, so a failed save is silent.
			b.compress(Bitmap.CompressFormat.JPEG, 80, bos);// 写入到输出流
			bos.flush();
			bos.close();

		} catch (Exception e) {
		}
	}

	public static void saveFile(String context, String name) {
		// An empty name becomes "default"; MODE_PRIVATE replaces existing content, and getBytes
		// uses the platform charset while readFile decodes UTF-8.
		if (name.equals("")) {
			name = "default";
		}
		FileOutputStream outStream = null;
		try {
			outStream = MID.get().openFileOutput(name,
					Context.MODE_PRIVATE);
			outStream.write(context.getBytes());
			outStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void soundPause(MediaPlayer m,boolean n){
		// Passing true also rewinds to the start, so the next soundPlay begins from the beginning.
		m.pause();
		if(n){
		m.seekTo(0);
		}
	}
	public static void soundPlay(MediaPlayer m){
		m.start();
	}
}
