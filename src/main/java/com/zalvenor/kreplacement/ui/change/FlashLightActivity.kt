/*
 * Turns the camera torch on and off from one button and keeps the button's selected state and
 * label in step with it. setTorch looks up the first camera that reports a flash unit on every
 * call. torchOn records the last state it set, so onDestroy knows whether to switch the torch off.
 */
package com.zalvenor.kreplacement.ui.change

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Bundle
import com.zalvenor.kreplacement.databinding.ActivityFlashLightBinding
import com.zalvenor.kreplacement.ui.main.BaseActivity
import common.ClickBinder

/** The flashlight: a tap turns the camera's torch on, the next one off; leaving turns it off. */
class FlashLightActivity : BaseActivity(false) {
    private lateinit var binding: ActivityFlashLightBinding
    private var torchOn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFlashLightBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ClickBinder.bindClick(binding.btnBack) { finish() }
        ClickBinder.bindClick(binding.btnSwitch) { setTorch(!torchOn) }
    }

    private fun setTorch(on: Boolean) {
        val manager = getSystemService(CameraManager::class.java)!!
        val camera = manager.cameraIdList.firstOrNull {
            manager.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
        } ?: return
        manager.setTorchMode(camera, on)
        // Recorded only after setTorchMode returns, so torchOn never claims a state the call did
        // not reach.
        torchOn = on
        binding.btnSwitch.isSelected = on
        // The label changes together with the selected state, so the two always match torchOn.
        binding.btnSwitch.text = if (on) "关闭" else "打开"
    }

    override fun onDestroy() {
        // Switches the torch off before the superclass teardown, so the light does not stay on
        // after the screen is gone.
        if (torchOn) setTorch(false)
        super.onDestroy()
    }

    /** Which light ChangeFragmentClickAction kind 3 opens: kind 14 this one, any other the screen light. */
    class Launcher(@JvmField var kind: Int)

    companion object {
        /**
         * A shared, mutable instance whose kind starts at 14, so by the rule above this flashlight
         * is the one opened by default.
         */
        @JvmField
        val launcher = Launcher(14)
    }
}
