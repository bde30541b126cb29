/*
 * Estimates a bandwidth figure for a group of cameras from a camera count, a per-camera bitrate
 * and a day count, and shows it in Mbps and Gbps. Two spinners pick a compression format and a
 * resolution; each pick stores its index and refills the bitrate field from one of three preset
 * tables indexed by resolution. Every edit to the four text fields and every spinner pick leads
 * into calc, which reads the values back from the layout, so the text fields are the state the
 * listeners share. A field left empty shows an invalid-data message instead of running calc.
 */
package com.talberel.netsdk.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.talberel.netsdk.R;

public class bandwidthActivity extends AppCompatActivity  {
    /**
     * Order matters here: the selection listeners map index 0 to the h265plus table, indexes 1–2
     * to h264plus and indexes 3–5 to h264.
     */
    final String[] arrCompress = {"H265+","H265","H264+","H264H","H264B","H264"};
    /**
     * The position in this array indexes every bitrate table below, so all four arrays must keep
     * the same 17 entries in the same order.
     */
    final  String[] arrResolution = {"CIF(352x288)","VGA(640x480)","D1(704x576)","960H(960x576)","1MP(1280x720)","1.3MP(1280x960)","2M-N(1080x960)","2MP(1920x1080)","3MP(2304×1296)","4M-N(1280x1440)","4MP(2688×1520)",
            "5M-N(1296x1944)","5MP(2592x1944)","6MP(3072×2048)","8M-N(1920x2160)","8MP(3840×2160)","12MP(4000x3000)"};

    /**
     * Preset bitrates stored as text because they are written straight into the bitrate field; for
     * example, "2MP(1920x1080)" is index 7, which gives "2048" here and "4096" in h264.
     */
    final String[] h264plus = {"244","464","696","1440","1440","1440","2048","2048","2560","3660","3660","4158","4158","5082","6540","6540","9020"};
    final String[] h264 = {"256","512","768","1792","1792","2048","4096","4096","5120","6656","6656","9216","9216","11264","15360","15360","22528"};
    final String[] h265plus = {"128","256","464","768","768","1024","1440","1440","2048","2560","2560","3660","3660","4158","5082","5082","6540"};
    /**
     * Labels of the current spinner selections, set in the listeners together with the matching
     * index.
     */
    String resolutionInput="";
    String compressInput="";
    /**
     * Both spinner listeners read these indices, so each listener can combine its own new choice
     * with the other spinner's current one; both start at 0, which is H265+ and CIF.
     */
    int positionCompress =0;
    int positionResolution = 0;
    /**
     * calc writes its result only while this is true, and it starts as true.
     */
    boolean isCheckRecordDay = true;
    boolean isSelectTB = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bandwidth);
        final EditText cameraInput = findViewById(R.id.cameraInput);


        // All three callbacks run the same check on the field's whole text, so one keystroke can
        // run calc up to three times; an empty field gets the message rather than calc's default
        // value.
        cameraInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // In beforeTextChanged the field still holds the text from before the edit, so
                // this branch reacts to the old value.
                if(cameraInput.getText().toString().equals("")){
                    inputNullMess();
                }else{
                    calc();
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(cameraInput.getText().toString().equals("")){
                    inputNullMess();
                }else{
                    calc();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(cameraInput.getText().toString().equals("")){
                    inputNullMess();
                }else{
                    calc();
                }
            }
        });
        final EditText bitrateInput = findViewById(R.id.bitrateData);
        // Same pattern as the camera field; this field is also rewritten by the spinner listeners,
        // and those rewrites fire these callbacks as well.
        bitrateInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(bitrateInput.getText().toString().equals("")){
                    inputNullMess();
                }else{
                    calc();
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(bitrateInput.getText().toString().equals("")){
                    inputNullMess();
                }else{
                    calc();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(bitrateInput.getText().toString().equals("")){
                    inputNullMess();
                }else{
                    calc();
                }
            }
        });
        final EditText dayRecordInput = findViewById(R.id.dayRecordInput);
        dayRecordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(dayRecordInput.getText().toString().equals("")){
                    inputNullMess();
                }else{
                    calc();
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(dayRecordInput.getText().toString().equals("")){
                    inputNullMess();
                }else{
                    calc();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(dayRecordInput.getText().toString().equals("")){
                    inputNullMess();
                }else{
                    calc();
                }
            }
        });
        // Same pattern again; calc gives this field a default when it is empty but does not use
        // its value in the result.
        final EditText fpsInput = findViewById(R.id.fpsInput);
        fpsInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(fpsInput.getText().toString().equals("")){
                    inputNullMess();
                }else{
                    calc();
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(fpsInput.getText().toString().equals("")){
                    inputNullMess();
                }else{
                    calc();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(fpsInput.getText().toString().equals("")){
                    inputNullMess();
                }else{
                    calc();
                }
            }
        });

        final Spinner compress = findViewById(R.id.compress);

        // The closed spinner shows the plain label and the dropdown shows single-choice rows; a
        // pick calls compressEvent.
        final ArrayAdapter<String> compressSelect = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, arrCompress);
        compressSelect.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        compress.setAdapter(compressSelect);
        compress.setOnItemSelectedListener(new compressEvent());

        final Spinner resolution = findViewById(R.id.resolution);

        final ArrayAdapter<String> resolutionSelect = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, arrResolution);

        resolutionSelect.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        resolution.setAdapter(resolutionSelect);
        resolution.setOnItemSelectedListener(new resolutionEvent());
    }
    /**
     * On a resolution pick, stores the index, refills the bitrate field from the table chosen by
     * the current compression index, and recomputes.
     */
    private class resolutionEvent implements AdapterView.OnItemSelectedListener{
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
            final EditText bitrateInput = findViewById(R.id.bitrateData);
            positionResolution =position;
            // Example: with compression index 2 (H264+) and resolution 7, this goes to h264plus[7]
            // = "2048"; with index 4 (H264B) it falls through to h264[7] = "4096".
            if(positionCompress==0){
                // Setting the text also fires the bitrate field's watcher, which runs calc before
                // the explicit call below.
                bitrateInput.setText(h265plus[positionResolution]);
            }else{
                if(positionCompress <3){
                    bitrateInput.setText(h264plus[positionResolution]);
                }else{
                    bitrateInput.setText(h264[positionResolution]);
                }
            }
            resolutionInput = arrResolution[position];
            calc();
        }
        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }
    /**
     * Mirror of resolutionEvent with the roles swapped: it stores the compression index and looks
     * up the table entry at the current resolution index.
     */
    private class compressEvent implements AdapterView.OnItemSelectedListener{
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
            final EditText bitrateInput = findViewById(R.id.bitrateData);
            positionCompress =position;
            if(positionCompress==0){
                bitrateInput.setText(h265plus[positionResolution]);
            }else{
                if(positionCompress <3){
                    bitrateInput.setText(h264plus[positionResolution]);
                }else{
                    bitrateInput.setText(h264[positionResolution]);
                }
            }
            compressInput = arrCompress[position];
            calc();
        }
        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }
    /**
     * Overwrites the result text, so the last computed figure disappears until calc runs again.
     */
    public void inputNullMess(){
        final TextView dataOutput = findViewById(R.id.dataOutput);
        dataOutput.setText("Dữ liệu không hợp lệ!");
    }
    public void updateInfo(){
    }
    /**
     * Reads all fields fresh from the layout on each call and holds no values between calls, so
     * callers never need to pass anything.
     */
    public void calc(){
        final EditText bitrateInput = findViewById(R.id.bitrateData);
        final EditText cameraInput = findViewById(R.id.cameraInput);
        final EditText dayRecordInput = findViewById(R.id.dayRecordInput);
        final TextView dataOutput = findViewById(R.id.dataOutput);
        final EditText fpsInput = findViewById(R.id.fpsInput);
        //check Data inputs, filling defaults for empty fields
        if(dayRecordInput.getText().toString().equals("")) dayRecordInput.setText("1");
        if(bitrateInput.getText().toString().equals("")) bitrateInput.setText("1024");
        if(cameraInput.getText().toString().equals("")) cameraInput.setText("1");
        if(fpsInput.getText().toString().equals("")) fpsInput.setText("25");

        // Each of these fields must hold whole-number text here, since parseInt rejects anything
        // else with a NumberFormatException.
        int cam = Integer.parseInt(cameraInput.getText().toString());
        int bitR = Integer.parseInt(bitrateInput.getText().toString());
        int day = Integer.parseInt(dayRecordInput.getText().toString());

        double totalMbps;
        if(isCheckRecordDay) {
            // The cast applies to cam before the multiplication, so the whole product is computed
            // as a double and cannot overflow int; for example, 1 camera × 1024 × 1 day / 715.0 ≈
            // 1.43217.
            totalMbps = (double) cam * bitR * day / 715.0;
            // Math.round(x*1000)/1000.0 rounds to three decimals: the example shows "1.432 Mbps",
            // and 1.43217/1024 ≈ 0.0014 shows as "0.001 Gbps".
            dataOutput.setText(Math.round(totalMbps * 1000)/ 1000.0 + " Mbps\n" + Math.round((totalMbps/1024) * 1000)/ 1000.0 + " Gbps");
        }
        updateInfo();
    };

}
