/*
 * Chains video filters so each frame passes through them in list order: each stage renders into
 * its own offscreen framebuffer, and the next stage samples that framebuffer's texture. The final
 * stage writes to the caller's target. The public add and remove methods switch a fixed set of
 * filters on and off: a beauty group (white level, pink mix and, where DeviceUtil allows it, skin
 * blur) and an icon overlay. The level setters map 1–10 onto filter parameters. Stages added after
 * onInit get their GL objects immediately, so the chain can change between frames.
 */
package com.bokecc.sdk.mobile.push.filter.videofilter;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.util.Log;

import com.bokecc.sdk.mobile.push.tools.DeviceUtil;
import com.bokecc.sdk.mobile.push.tools.GLESTool;

import java.nio.FloatBuffer;
import java.util.concurrent.CopyOnWriteArrayList;

public class CCFilter extends BaseVideoFilter {

	/**
	 * Stages in draw order. Copy-on-write means onDraw iterates a snapshot, so an add or remove
	 * made meanwhile does not throw ConcurrentModificationException.
	 */
	private CopyOnWriteArrayList<FilterStage> stages = new CopyOnWriteArrayList<FilterStage>();
	/**
	 * Holds the filters alone, added and removed alongside stages, and used only for membership
	 * tests and isEmpty.
	 */
	private CopyOnWriteArrayList<BaseVideoFilter> activeFilters = new CopyOnWriteArrayList<BaseVideoFilter>();
    private a_2 whiteLevelFilter = new a_2();
	/**
	 * The wrapper is built around the same whiteLevelFilter object that setWhiteLevel adjusts, and
	 * it is the wrapper, not whiteLevelFilter, that goes into the chain.
	 */
	private final c<a_2> whiteLevelFilterWrapper = new c<a_2>(whiteLevelFilter);
	private SkinBlurFilter skinBlurFilter;
	private PinkFilter pinkFilter;
	private d iconFilter;
	/**
	 * Volatile because onInit and onDestroy set it while addFilter reads it, possibly from another
	 * call path.
	 */
	private volatile boolean initialized;

	private class FilterStage {
		BaseVideoFilter filter;
		/**
		 * Stays 0 until onInit, or addFilter after init, creates the GL objects.
		 */
		int frameBuffer;
		int texture;

		FilterStage(BaseVideoFilter filter) {
			this.filter = filter;
		}
	}

	public CCFilter() {
		// skinBlurFilter stays null on other devices; every use below is guarded by the same
		// check.
		if (DeviceUtil.isCompatibleSkinBlur()) {
			skinBlurFilter = new SkinBlurFilter();
		}
		pinkFilter = new PinkFilter(0.98f, 0.86f, 0.92f, 0.1f);
		iconFilter = new d();
	}
	
	public void addBeauty() {
		// Appended after any existing stages in the order white, pink, blur. For example, if the
		// icon was added first, it is drawn before the beauty filters.
		addFilter(whiteLevelFilterWrapper);
		addFilter(pinkFilter);
		if (DeviceUtil.isCompatibleSkinBlur()) {
			addFilter(skinBlurFilter);
		}
	}
	
	public void removeBeauty() {
		// Removes in the reverse of addBeauty's order.
		if (DeviceUtil.isCompatibleSkinBlur()) {
			removeFilter(skinBlurFilter);
		}
		removeFilter(pinkFilter);
		removeFilter(whiteLevelFilterWrapper);
	}
	
	public void addIcon() {
		addFilter(iconFilter);
	}
	
	public void removeIcon() {
		removeFilter(iconFilter);
	}
	
	public void setIcon(Bitmap bitmap, Rect rect) {
		// A missing icon filter is appended, so it lands at the end of the chain; later calls only
		// update the bitmap and rect.
		if (!containsFilter(iconFilter)) {
			addFilter(iconFilter);
		}
		iconFilter.setIcon(bitmap, rect);
	}
	
	public boolean isEmpty() {
		return activeFilters.isEmpty();
	}

	public void setSkinBlurLevel(int level) {
		if (!DeviceUtil.isCompatibleSkinBlur()) {
			Log.e("CCFilter", "not compatible skinBlur");
			return;
		}
		if (level <= 0 || level > 10) {
			throw new IllegalArgumentException("skinblur level illegal");
		}
		// Example: level 5 falls in 4–6 and sets step scale 1.75f. Levels 0 or 11 are rejected
		// above.
		if (level == 1) {
			skinBlurFilter.setStepScale(1.0f);
		} else if (level > 1 && level <= 3) {
			skinBlurFilter.setStepScale(1.25f);
		} else if (level > 3 && level <= 6) {
			skinBlurFilter.setStepScale(1.75f);
		} else if (level > 6 && level <= 8) {
			skinBlurFilter.setStepScale(2.5f);
		} else if (level > 8 && level <= 10) {
			skinBlurFilter.setStepScale(3.5f);
		}
	}
	
	public void setWhiteLevel(int level) {
		if (level <= 0 || level > 10) {
			throw new IllegalArgumentException("white level illegal");
		}
		// Five bands, as in setSkinBlurLevel: for example, level 9 passes 0.35f.
		if (level == 1) {
			whiteLevelFilter.b(0.00f);
		} else if (level > 1 && level <= 3) {
			whiteLevelFilter.b(0.06f);
		} else if (level > 3 && level <= 6) {
			whiteLevelFilter.b(0.13f);
		} else if (level > 6 && level <= 8) {
			whiteLevelFilter.b(0.23f);
		} else if (level > 8 && level <= 10) {
			whiteLevelFilter.b(0.35f);
		}
	}
	
	public void setPinkLevel(int level) {
		if (level <= 0 || level > 10) {
			throw new IllegalArgumentException("pink level illegal");
		}
		if (level == 1) {
			// Level 1 uses alpha 0. The constructor's default matches the 2–3 band.
			pinkFilter.setMixColor(1.00f, 1.00f, 1.00f, 0f);
		} else if (level > 1 && level <= 3) {
			pinkFilter.setMixColor(0.98f, 0.86f, 0.92f, 0.10f);
		} else if (level > 3 && level <= 6) {
			pinkFilter.setMixColor(0.98f, 0.72f, 0.86f, 0.15f);
		} else if (level > 6 && level <= 8) {
			pinkFilter.setMixColor(0.98f, 0.66f, 0.8f, 0.20f);
		} else if (level > 8 && level <= 10) {
			pinkFilter.setMixColor(0.98f, 0.6f, 0.74f, 0.25f);
		}
	}

	private void addFilter(BaseVideoFilter filter) {
		if (filter == null) {
			return;
		}
		FilterStage stage = new FilterStage(filter);
		// Before onInit the stage is only recorded, and onInit gives it a framebuffer later.
		if (initialized) {
			filter.onInit(dC, dD);
			int[] frameBuff = new int[1];
			int[] texture = new int[1];
			GLESTool.createFrameBuff(frameBuff, texture, dC, dD);
			stage.frameBuffer = frameBuff[0];
			stage.texture = texture[0];
		}
		// A filter already present is not rejected: a second add appends a second stage, and
		// removeFilter drops only the first matching stage.
		activeFilters.add(filter);
		stages.add(stage);
	}


	private void removeFilter(BaseVideoFilter filter) {
		if (filter == null) {
			return;
		}
		activeFilters.remove(filter);
		FilterStage filterStage = null;
		// Matches by identity, not equals.
		for (FilterStage stage : stages) {
			if (stage.filter == filter) {
				filterStage = stage;
				break;
			}
		}
		if (null != filterStage) {
			stages.remove(filterStage);
			filterStage.filter.onDestroy();
			GLES20.glDeleteFramebuffers(1, new int[] { filterStage.frameBuffer }, 0);
			GLES20.glDeleteTextures(1, new int[] { filterStage.texture }, 0);
		}
	}

	private boolean containsFilter(BaseVideoFilter filter) {
		return activeFilters.contains(filter);
	}

	/**
	 * Only stages present at this call get a framebuffer and texture here. A stage added later is
	 * set up by addFilter.
	 */
	@Override
	public void onInit(int width, int height) {
		// Called first because dC and dD are read after it.
		super.onInit(width, height);
		for (FilterStage stage : stages) {
			stage.filter.onInit(dC, dD);

			int[] frameBuff = new int[1];
			int[] texture = new int[1];
			GLESTool.createFrameBuff(frameBuff, texture, dC, dD);

			stage.frameBuffer = frameBuff[0];
			stage.texture = texture[0];

		}
		initialized = true;
	}

	// Each stage reads the previous stage's texture; only the last stage draws into the target framebuffer.
	@Override
	public void onDraw(int cameraTexture, int targetFrameBuff, FloatBuffer shapeBuff, FloatBuffer textrueBuff) {
		FilterStage previous = null;
		int index = 0;
		// Example with three stages: stage 0 draws the camera texture into its own framebuffer,
		// stage 1 draws stage 0's texture into its framebuffer, and stage 2 draws stage 1's
		// texture into targetFrameBuff. With a single stage, the camera texture goes straight to
		// the target.
		for (FilterStage stage : stages) {
			if (previous == null) {
				if (index == stages.size() - 1) {
					stage.filter.onDraw(cameraTexture, targetFrameBuff, shapeBuff, textrueBuff);
				} else {
					stage.filter.onDraw(cameraTexture, stage.frameBuffer, shapeBuff, textrueBuff);
				}
			} else {
				if (index == stages.size() - 1) {
					stage.filter.onDraw(previous.texture, targetFrameBuff, shapeBuff, textrueBuff);
				} else {
					stage.filter.onDraw(previous.texture, stage.frameBuffer, shapeBuff, textrueBuff);
				}
			}
			index++;
			previous = stage;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cleared first so an addFilter after this point creates no GL objects. The stages remain
		// in the list, so a later onInit recreates them.
		initialized = false;
		for (FilterStage stage : stages) {
			stage.filter.onDestroy();
			GLES20.glDeleteFramebuffers(1, new int[] { stage.frameBuffer }, 0);
			GLES20.glDeleteTextures(1, new int[] { stage.texture }, 0);
		}
	}

	@Override
	public void onDirectionUpdate(int direction) {
		super.onDirectionUpdate(direction);
		// Forwarded to every stage, active or not yet initialised.
		for (FilterStage stage : stages) {
			stage.filter.onDirectionUpdate(direction);
		}
	}
}
