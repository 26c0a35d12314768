/*
 * Loads and lists micro-ATM or AEPS transactions from a server for a chosen date range, outcome
 * type and service. Changing the spinner or the radio group calls getrefreshAPI, and so does
 * pressing search when both dates are set. getrefreshAPI empties the twelve parallel string lists
 * and arraylist, then getReportAPI sends the request on a worker thread and fills the lists from
 * the JSON reply. setList then combines the lists into FinoTxnData rows for a fresh
 * ListViewAdapter. The adapter displays arraylist itself and keeps its own copy, so the search box
 * can narrow rows by transaction-id prefix and restore them when emptied. Tapping a row opens
 * FinotxnReport with that row's fields.
 */
package com.CYVOLOR.FinoService;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.CYVOLOR.GetResponce;
import com.CYVOLOR.Login;
import com.CYVOLOR.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FinoTxnHistory extends AppCompatActivity {
    RadioGroup rgTransactionType;
    RadioButton matm_service, aeps_service;
    /**
     * Day/month/year text shown on both date buttons when the screen opens.
     */
    String currentdate;
    SharedPreferences settings;
    private Context ctx = this;
    /**
     * Request dates in month/day/year order. They start at today so a search works without opening
     * a picker, and a picker adds a trailing space to the value.
     */
    String datefrm_string = "", dateto_string = "";
    private Dialog dialog;
    /**
     * Rows behind the list. The same object becomes the adapter's datalist, so the adapter's
     * filter rewrites this list in place.
     */
    ArrayList<FinoTxnData> arraylist = new ArrayList<FinoTxnData>();
    RelativeLayout norecord;
    /**
     * Srno through BankName are parallel lists: index i of each holds one field of the i-th
     * transaction. getReportAPI appends to all twelve together, and setList reads them by index,
     * so they must stay equal in length.
     */
    ArrayList<String> Srno = new ArrayList<>();
    ArrayList<String> TxnId = new ArrayList<>();
    ArrayList<String> AgentCode = new ArrayList<>();
    ArrayList<String> ServiceType = new ArrayList<>();
    ArrayList<String> Amount = new ArrayList<>();
    ArrayList<String> AvailableBalance = new ArrayList<>();
    ArrayList<String> AccountNo = new ArrayList<>();
    ArrayList<String> CardNumber = new ArrayList<>();
    ArrayList<String> RRN = new ArrayList<>();
    ArrayList<String> Status = new ArrayList<>();
    ArrayList<String> TxnDate = new ArrayList<>();
    ArrayList<String> BankName = new ArrayList<>();
    Button fromdate, todate, search;
    LinearLayout searchlayout;
    TextView editsearch;
    ListViewAdapter adapter;
    ListView list;
    ArrayList<String> TransactionType = new ArrayList<>();
    Spinner transtypespinner;
    /**
     * Server code for the outcome filter ("CWSuccess", "BESuccess" or "Failed"), set from the
     * spinner label before each fetch.
     */
    String trantypestring = "";
    /**
     * Service code sent with each request, "MATM" or "AEPS", driven by the radio group.
     */
    String servicetype="MATM";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fino_txn_history);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setTitle("Fino Transaction History");

        //=========get current date==========//
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        // With the +1 the month is 1 to 12, e.g. a Calendar.MONTH of 0 becomes 1 in the strings
        // below.
        int month = now.get(Calendar.MONTH) + 1; // Note: zero based!
        int day = now.get(Calendar.DAY_OF_MONTH);
        // The server gets month first, while currentdate puts the day first for display, matching
        // the two formats the pickers write.
        datefrm_string=month + "/" + day + "/" + year;
        dateto_string=month + "/" + day + "/" + year;
        currentdate = day + "/" + month + "/" + year;
        //=========set spiner items==========//
        TransactionType.add("Cash Withdraw Success");
        TransactionType.add("Balance Enquiry Success");
        TransactionType.add("Failed Transaction");
        list = (ListView) findViewById(R.id.list_search);
        transtypespinner = (Spinner) findViewById(R.id.transtypespinner);
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(FinoTxnHistory.this, android.R.layout.preference_category,
                TransactionType);
        transtypespinner.setAdapter(dataAdapter2);
        // The spinner reports its initial selection once laid out, so this listener also performs
        // the first load of the screen.
        transtypespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the shown label to the server code; any label other than the first two,
                // here "Failed Transaction", falls through to "Failed". Every branch reloads the
                // list.
                trantypestring = transtypespinner.getSelectedItem().toString();
                if (trantypestring.compareToIgnoreCase("Cash Withdraw Success") == 0) {
                    trantypestring="CWSuccess";
                    getrefreshAPI();
                } else if (trantypestring.compareToIgnoreCase("Balance Enquiry Success") == 0) {
                    trantypestring="BESuccess";
                    getrefreshAPI();
                } else {
                    trantypestring="Failed";
                    getrefreshAPI();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        rgTransactionType = (RadioGroup) findViewById(R.id.rg_trans_type);
        matm_service = (RadioButton) findViewById(R.id.microatm_service);
        aeps_service = (RadioButton) findViewById(R.id.aeps_service);

        // Non-cancelable progress dialog shown while a fetch runs; getReportAPI and setList
        // dismiss it when the reply is handled or one of the caught errors occurs.
        dialog = new Dialog(ctx, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.customdialodspinner);
        dialog.setCancelable(false);

        norecord = (RelativeLayout) findViewById(R.id.norecord);
        fromdate = (Button) findViewById(R.id.date_from);
        todate = (Button) findViewById(R.id.date_to);
        search = (Button) findViewById(R.id.search);
        searchlayout = (LinearLayout) findViewById(R.id.lll);
        editsearch = (TextView) findViewById(R.id.serch_et);
        fromdate.setText(currentdate);
        todate.setText(currentdate);
        // Checked before the listener below is attached, so this does not start a fetch;
        // servicetype already defaults to "MATM".
        matm_service.setChecked(true);
        rgTransactionType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each choice sets servicetype and reloads; an unknown id falls back to "MATM".
                switch (checkedId) {
                    case R.id.microatm_service:
                        servicetype="MATM";
                        getrefreshAPI();
                        break;
                    case R.id.aeps_service:
                        servicetype="AEPS";
                        getrefreshAPI();
                        break;
                    default:
                        servicetype="MATM";
                        getrefreshAPI();

                }

            }
        });
        //=========search by transaction id==========//
        editsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable arg0) {

                // The catch also absorbs the failure when text is typed before any list has loaded
                // and adapter is still null.
                try {
                    String text = editsearch.getText().toString().toLowerCase(Locale.getDefault());
                    // filter lowercases again, so the lowercasing here only matters for the text
                    // passed in.
                    adapter.filter(text);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start,
                                      int before, int count) {

            }
        });

        fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker always opens on today's date, not on the date chosen earlier.
                Calendar c = Calendar.getInstance();
                int mYear    = c.get(Calendar.YEAR);
                int mMonth    = c.get(Calendar.MONTH);
                int mDay    = c.get(Calendar.DAY_OF_MONTH);
                System.out.println("the selected "+mDay);
                // mDateSetListener writes both the button text and datefrm_string.
                DatePickerDialog dialog = new DatePickerDialog(FinoTxnHistory.this, new mDateSetListener(), mYear, mMonth, mDay);
                dialog.show();
            }
        });

        todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                int mYear    = c.get(Calendar.YEAR);
                int mMonth    = c.get(Calendar.MONTH);
                int mDay    = c.get(Calendar.DAY_OF_MONTH);
                System.out.println("the selected "+mDay);
                // mDatetoSetListener writes both the button text and dateto_string.
                DatePickerDialog dialog = new DatePickerDialog(FinoTxnHistory.this, new mDatetoSetListener(), mYear, mMonth, mDay);
                dialog.show();
            }
        });

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Searching needs both request dates non-empty; the from date is checked first, so
                // its message wins when both are empty.
                if(datefrm_string.compareTo("") != 0) {

                    if(dateto_string.compareTo("") != 0) {
                        getrefreshAPI();

                    }
                    else
                    {
                        Toast.makeText(FinoTxnHistory.this,"Please Select Date to",Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(FinoTxnHistory.this, "Please Select date from", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //======api call======//
    private void getReportAPI() {
        // Device and member values saved at login; a missing key yields "" and is still sent.
        settings = getSharedPreferences(getString(R.string.sharedlogin), MODE_PRIVATE);
        String devip = settings.getString("devip", "").toString();
        String devid = settings.getString("devid", "").toString();
        String mcode = settings.getString("mcode", "").toString();
        // key1 and data are parallel: the server receives data.get(i) under key1.get(i), ten pairs
        // in all, e.g. "datefrom" carries datefrm_string. A new parameter must be added to both
        // lists at the same position.
        ArrayList<String> key1 = new ArrayList<String>();
        ArrayList<String> data = new ArrayList<String>();
        //=========Key Data==========//
        String urll = getString(R.string.domain_name);
        data.add(urll);
        data.add("matmtran");
        data.add(mcode);
        data.add(devid);
        data.add(devip);
        data.add(datefrm_string);
        data.add(dateto_string);
        data.add(settings.getString("Memberid", ""));
        data.add(trantypestring);
        data.add(servicetype);
        key1.add("url");
        key1.add("OPERATIONNAME");
        key1.add("mcode");
        key1.add("deviceid");
        key1.add("loginip");
        key1.add("datefrom");
        key1.add("dateto");
        key1.add("memberid");
        key1.add("transactiontype");
        key1.add("servicetype");
        System.out.println("Key=" + key1 + "Data=" + data);
        // Shown on the calling thread before the worker starts, so the user cannot interact until
        // it is dismissed.
        dialog.show();
        new Thread() {
            @Override
            public void run() {
                // execute().get() blocks this worker thread until GetResponce finishes, which
                // keeps the wait off the UI thread.
                GetResponce task = new GetResponce(ctx, key1, data);
                String res;
                try {
                    res = task.execute().get().toString();
                    // showToast only logs the raw reply unless it contains "Toast", in which case
                    // part of it is shown to the user.
                    showToast(res);
                    JSONObject jsonobject1 = new JSONObject(res);
                    // The reply must be an object holding a non-empty "matmtran" array; otherwise
                    // getJSONArray or getJSONObject(0) throws JSONException, handled below.
                    JSONArray jsonarray = jsonobject1.getJSONArray("matmtran");
                    JSONObject jObj = jsonarray.getJSONObject(0);
                    // A first element carrying ResponseStatus marks a status reply instead of data
                    // rows; only data rows are read in the loop.
                    if (!jObj.has("ResponseStatus")) {
                        for (int i = 0; i < jsonarray.length(); i++) {
                            //===========getting jsonobject===========//
                            JSONObject jsonobject = jsonarray.getJSONObject(i);
                            // getString throws JSONException when a required field is absent,
                            // dropping the whole reply to the catch; the optString fields become
                            // "" instead.
                            Srno.add(jsonobject.getString("Sno"));
                            TxnId.add(jsonobject.getString("TxnID"));
                            AgentCode.add(jsonobject.getString("AgentCode"));
                            Amount.add(jsonobject.getString("Amount"));
                            ServiceType.add(jsonobject.getString("ServiceType"));
                            AvailableBalance.add(jsonobject.optString("AvailableBalance"));
                            // When AccountNo is absent, AadharNo fills the same column, so
                            // getAccountNo may hold either value.
                            if(jsonobject.has("AccountNo"))
                            {
                                AccountNo.add(jsonobject.getString("AccountNo"));
                            }
                            else
                            {
                                AccountNo.add(jsonobject.getString("AadharNo"));
                            }
                            if(jsonobject.has("BankName"))
                            {
                                BankName.add(jsonobject.getString("BankName"));
                            }
                            else
                            {
                                // Adding "" keeps BankName the same length as the other lists when
                                // the field is absent.
                                BankName.add("");
                            }
                            CardNumber.add(jsonobject.optString("CardNumber"));
                            RRN.add(jsonobject.optString("RRN"));
                            Status.add(jsonobject.optString("Status"));
                            TxnDate.add(jsonobject.optString("TxnDate"));
                        }
                        dialog.dismiss();
                        // setList posts its work to the UI thread, where the adapter is rebuilt
                        // from the filled lists.
                        setList();
                    } else {
                        dialog.dismiss();
                        // On this status the message after "Toast" is shown and the login screen
                        // is opened.
                        if (jObj.getString("ResponseStatus").contains("Your account not active")) {
                            showToast("Toast Other Device Is Logged Please Login Again !!");
                            startActivity(new Intent(ctx, Login.class));
                        } else if (jObj.getString("ResponseStatus").equals("No Record Found")) {
                            // Lists and views are touched on the UI thread. "No Record Found"
                            // shows the no-record panel, while any other status clears the list
                            // and hides the panel.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    Srno.clear();
                                    TxnId.clear();
                                    AgentCode.clear();
                                    Amount.clear();
                                    ServiceType.clear();
                                    AvailableBalance.clear();
                                    AccountNo.clear();
                                    CardNumber.clear();
                                    RRN.clear();
                                    Status.clear();
                                    BankName.clear();
                                    TxnDate.clear();
                                    arraylist.clear();
                                    notifyCleared();
                                    norecord.setVisibility(View.VISIBLE);
                                }
                            });

                        } else {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    Srno.clear();
                                    TxnId.clear();
                                    AgentCode.clear();
                                    Amount.clear();
                                    ServiceType.clear();
                                    AvailableBalance.clear();
                                    AccountNo.clear();
                                    CardNumber.clear();
                                    BankName.clear();
                                    RRN.clear();
                                    Status.clear();
                                    TxnDate.clear();
                                    arraylist.clear();
                                    notifyCleared();
                                    norecord.setVisibility(View.GONE);
                                }
                            });

                        }
                    }
                } catch (InterruptedException e) {
                    dialog.dismiss();
                    showToast("Toast InterruptedException");
                } catch (ExecutionException e) {
                    dialog.dismiss();
                    showToast("Toast ExecutionException");
                } catch (JSONException e) {
                    dialog.dismiss();
                    showToast("Toast Invalid response from server");
                    e.printStackTrace();
                }
            }
        }.start();
    }

    //======set adopter======//
    public void setList() {
        runOnUiThread(new Runnable() {
            public void run() {
                // Builds one FinoTxnData per index from the parallel lists. The argument order
                // must match the FinoTxnData constructor, where AccountNo comes before CardNumber.
                for (int i = 0; i < Srno.size(); i++) {
                    FinoTxnData wp = new FinoTxnData(Srno.get(i), TxnId.get(i), AgentCode.get(i),
                            ServiceType.get(i), Amount.get(i), AvailableBalance.get(i), AccountNo.get(i), CardNumber.get(i), RRN.get(i),
                            Status.get(i), TxnDate.get(i),BankName.get(i));
                    // Binds all strings into an array
                    arraylist.add(wp);
                }
                // The no-record panel tracks whether this fetch produced any rows.
                if (arraylist.size() == 0) {
                    norecord.setVisibility(View.VISIBLE);
                } else {
                    norecord.setVisibility(View.GONE);
                }
                // A new adapter is made on every load. It displays arraylist directly and copies
                // it so the filter can restore all rows later.
                adapter = new ListViewAdapter(ctx, arraylist);
                list.setAdapter(adapter);
                dialog.dismiss();
            }
        });
    }

    //=======Show Toast in Background=======//
    public void showToast(final String toast) {
        runOnUiThread(new Runnable() {

            public void run() {
                // Strings containing "Toast" are user messages: the text from the first space on
                // is shown, e.g. "Toast Invalid response from server" displays " Invalid response
                // from server". Anything else is logged under the tag "result".
                if (toast.contains("Toast")) {
                    String msg = toast.substring(toast.indexOf(' '));
                    Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
                } else {
                    Log.d("result", toast);
                }

            }
        });
    }

    //=========set list clear==========//
    private void getrefreshAPI() {
        // getReportAPI only appends, so every list is emptied first; otherwise the new rows would
        // follow the old ones.
        Srno.clear();
        TxnId.clear();
        AgentCode.clear();
        Amount.clear();
        ServiceType.clear();
        AvailableBalance.clear();
        AccountNo.clear();
        CardNumber.clear();
        RRN.clear();
        Status.clear();
        TxnDate.clear();
        BankName.clear();
        arraylist.clear();
        // The current adapter still displays arraylist, so it must be told the list is now empty
        // before the new fetch.
        notifyCleared();
        getReportAPI();
    }

    /** arraylist is the adapter's own list: tell the adapter when it has been emptied. */
    private void notifyCleared() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The up arrow enabled in onCreate closes this screen; other items go to the default
        // handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                FinoTxnHistory.this.finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
    //==========for Get Data from list==========//

    public class FinoTxnData {
        private String srno;
        private String TxnID, AgentCode, ServiceType, Amount, AvailableBalance,CardNumber;
        private String AccountNo,RRN,Status;
        private String TxnDate;
        private  String bankname;

        /**
         * The parameter order differs from the field declarations: AccountNo precedes CardNumber
         * here, matching the call in setList.
         */
        public FinoTxnData(String srno, String TxnID, String AgentCode, String ServiceType, String Amount,
                           String AvailableBalance, String AccountNo, String CardNumber, String RRN, String Status,
                           String TxnDate, String bankname) {
            this.srno = srno;
            this.TxnID = TxnID;
            this.AgentCode = AgentCode;
            this.ServiceType = ServiceType;
            this.Amount = Amount;
            this.AvailableBalance = AvailableBalance;
            this.CardNumber = CardNumber;
            this.AccountNo = AccountNo;
            this.RRN = RRN;
            this.Status = Status;
            this.TxnDate = TxnDate;
            this.bankname = bankname;

        }

        public String getSrno() {
            return srno;
        }

        public String getTxnID() {
            return TxnID;
        }

        public String getAgentCode() {
            return AgentCode;
        }

        public String getServiceType() {
            return ServiceType;
        }

        public String getAmount() {
            return Amount;
        }

        public String getAvailableBalance() {
            return AvailableBalance;
        }

        public String getAccountNo() {
            return AccountNo;
        }

        public String getCardNumber() {
            return CardNumber;
        }

        public String getTxnDate() {
            return TxnDate;
        }

        public String getRRN() {
            return RRN;
        }

        public String getStatus() {
            return Status;
        }

        public String getBankname() {
            return bankname;
        }
    }

    //--------To Date--------//
    class mDatetoSetListener implements DatePickerDialog.OnDateSetListener {
        /**
         * monthOfYear counts from zero. For example, day 5 with monthOfYear 2 sets the button to
         * "5/3/<year> " and dateto_string to "3/5/<year> ", and the trailing space is sent to the
         * server as well.
         */
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            int mYear = 0;
            int mMonth = 0;
            int  mDay = 0;

            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;

            todate.setText(new StringBuilder().append(mDay).append("/").append(mMonth + 1).append("/").append(mYear)
                    .append(" "));
            dateto_string="" +new StringBuilder().append(mMonth + 1).append("/").append(mDay).append("/").append(mYear)
                    .append(" ");
            System.out.println(todate.getText().toString());
        }
    }

    //-----------From Date------------//
    class mDateSetListener implements DatePickerDialog.OnDateSetListener {
        /**
         * Same conversion as the to-date listener, writing the from button and datefrm_string,
         * e.g. monthOfYear 0 gives month "1".
         */
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            int mYear = 0;
            int mMonth = 0;
            int  mDay = 0;

            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;

            fromdate.setText(new StringBuilder().append(mDay).append("/").append(mMonth + 1).append("/").append(mYear)
                    .append(" "));
            datefrm_string="" +new StringBuilder().append(mMonth + 1).append("/").append(mDay).append("/").append(mYear)
                    .append(" ");
            System.out.println(fromdate.getText().toString());
        }
    }


    //==========Listview Adopter===========//
    class ListViewAdapter extends BaseAdapter {

        // Declare Variables
        Context mContext;
        LayoutInflater inflater;
        /**
         * The list the rows come from, which is the activity's arraylist itself. filter clears and
         * refills it, and getCount, getItem and getView all read it.
         */
        private List<FinoTxnData> datalist = null;
        /**
         * Private full copy taken at construction; filter searches it and restores from it, so it
         * keeps every row of the current load. Inside this class the name hides the activity
         * field.
         */
        private ArrayList<FinoTxnData> arraylist;

        /**
         * mContext supplies the inflater; the copy is taken here, so rows added to txnList later
         * are not in the filter source.
         */
        public ListViewAdapter(Context context, List<FinoTxnData> txnList) {
            mContext = context;
            this.datalist = txnList;
            inflater = LayoutInflater.from(mContext);
            this.arraylist = new ArrayList<FinoTxnData>();
            this.arraylist.addAll(txnList);
        }

        /**
         * Holds the row's text views; getView fills a new one for each row it builds.
         */
        public class ViewHolder {
            TextView srno,txnid,txndate,txnamount,transtype;
        }

        @Override
        public int getCount() {
            // Counts the visible, possibly filtered rows in datalist, not the full copy.
            return datalist.size();
        }

        @Override
        public Object getItem(int position) {
            return datalist.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id.
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            final ViewHolder holder;
            holder = new ViewHolder();
            // Inflates a new row on each call and ignores the recycled view passed in, so the
            // holder is used only within this call.
            view = inflater.inflate(R.layout.row_finotxnhistory, null);
            // Locate the TextViews in row_finotxnhistory.xml
            holder.srno = (TextView) view.findViewById(R.id.srno);
            holder.transtype = (TextView) view.findViewById(R.id.transtype);
            holder.txnid = (TextView) view.findViewById(R.id.txnid);
            holder.txndate = (TextView) view.findViewById(R.id.txndate);
            holder.txnamount = (TextView) view.findViewById(R.id.txnamount);
            holder.srno.setText("# " + datalist.get(position).getSrno());
            String servicetype=datalist.get(position).getServiceType();
            // Takes the last two characters of the service type, e.g. "ABCW" gives "CW". Math.max
            // keeps the start index at zero for shorter strings, so "X" gives "X".
            String substring = servicetype.substring(Math.max(servicetype.length() - 2, 0));
            System.out.println("substring="+substring);
            // Only "CW" and "BE" (any case) get a colored background; other suffixes keep the one
            // from the row layout.
            if(substring.compareToIgnoreCase("CW")==0)
            {
                holder.transtype.setBackgroundResource(R.drawable.rounded_corner_cw);
            }
            else if(substring.compareToIgnoreCase("BE")==0)
            {
                holder.transtype.setBackgroundResource(R.drawable.rounded_corner_be);
            }
            holder.transtype.setText(substring);
            holder.txnid.setText(datalist.get(position).getTxnID());
            holder.txndate.setText(datalist.get(position).getTxnDate());
            // The amount text is followed by the currency string resource.
            holder.txnamount.setText((datalist.get(position).getAmount()) + " " + getString(R.string.rs));

            // The listener reads datalist at click time with the captured position, so it uses
            // whatever row that position holds when tapped.
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Passes ten of the row's fields to FinotxnReport as string extras under the
                    // keys below.
                    Intent intent = new Intent(FinoTxnHistory.this, FinotxnReport.class);
                    intent.putExtra("transtype", datalist.get(position).getServiceType());
                    intent.putExtra("transdate", datalist.get(position).getTxnDate());
                    intent.putExtra("transstatus", datalist.get(position).getStatus());
                    intent.putExtra("transid", datalist.get(position).getTxnID());
                    intent.putExtra("accountno", datalist.get(position).getAccountNo());
                    intent.putExtra("amount", datalist.get(position).getAmount());
                    intent.putExtra("availbal", datalist.get(position).getAvailableBalance());
                    intent.putExtra("rrnno", datalist.get(position).getRRN());
                    intent.putExtra("agentcode", datalist.get(position).getAgentCode());
                    intent.putExtra("bankname", datalist.get(position).getBankname());
                    startActivity(intent);
                }
            });

            return view;
        }

        // Filter by transaction id prefix
        public void filter(String charText) {
            // Makes the match case-insensitive on the typed side; the transaction ids are
            // lowercased in the loop.
            charText = charText.toLowerCase(Locale.getDefault());
            // Clearing datalist also empties the activity's arraylist, since both names refer to
            // the same list.
            datalist.clear();
            if (charText.length() == 0) {
                if (arraylist.size() == 0) {
                    norecord.setVisibility(View.VISIBLE);
                } else {
                    norecord.setVisibility(View.GONE);
                }
                // Empty search text restores every row from the full copy, and the panel shows
                // only if that copy is empty.
                datalist.addAll(arraylist);
            } else {
                for (FinoTxnData wp : arraylist) {
                    // Keeps rows whose id starts with the text, e.g. "ab" keeps "AB12" and "ab99"
                    // but not "xab1".
                    if (wp.getTxnID().toLowerCase(Locale.getDefault()).startsWith(charText)) {
                        datalist.add(wp);
                    }
                }
                if (datalist.size() == 0) {
                    norecord.setVisibility(View.VISIBLE);
                } else {
                    norecord.setVisibility(View.GONE);
                }
            }
            // Redraws the list from the rebuilt datalist.
            notifyDataSetChanged();
        }
    }
}
